// Stand-in for the Fabric crash reporting SDK, which no registry here serves: reports nothing.
package io.fabric.sdk.android;

public abstract class Kit {
}
