/*
 * Singleton-scoped Dagger component built from AppModule. Each inject method fills the @Inject
 * members of the object it is given; only BaseActivity and BaseFragment actually receive
 * dependencies.
 */
package com.quadatro.quadatro.dagger;

import com.quadatro.quadatro.QuadatroApplication;
import com.quadatro.quadatro.acticity.base.BaseActivity;
import com.quadatro.quadatro.acticity.base.BaseFragment;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class})
public interface AppComponent {
    void inject(BaseActivity baseActivity);

    void inject(BaseFragment baseFragment);

    void inject(AppModule appModule);

    void inject(QuadatroApplication quadatroApplication);
}
