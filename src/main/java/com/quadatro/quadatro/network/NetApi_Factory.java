/*
 * Supplies NetApi instances to Dagger. The constructor keeps the two providers, and each get()
 * pulls a Retrofit and the application from them and builds a fresh NetApi.
 */
package com.quadatro.quadatro.network;

import com.quadatro.quadatro.QuadatroApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * NetApi 的注入工厂
 */
public final class NetApi_Factory implements Factory<NetApi> {
    private final Provider<Retrofit> adapterProvider;
    private final Provider<QuadatroApplication> applicationProvider;
    public NetApi_Factory(Provider<Retrofit> adapterProvider, Provider<QuadatroApplication> applicationProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
        // stored and fails later in get().
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;

    }

    @Override
    public NetApi get() {
        return new NetApi(adapterProvider.get(),applicationProvider.get());
    }

    public static Factory<NetApi> create(Provider<Retrofit> adapterProvider, Provider<QuadatroApplication> applicationProvider) {
        return new NetApi_Factory(adapterProvider, applicationProvider);
    }
}
