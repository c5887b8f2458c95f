/*
 * Passes call's varargs straight to callback, which each subclass implements to handle them.
 */
package my.android.ios.pickview.wheelcity;

public abstract class XCallbackListener {
    public void call(Object...objects){
        callback(objects);
    }
    protected abstract void callback(Object...objects);
}
