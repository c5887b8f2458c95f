/*
 * Contract for an element that takes an int type, shows, hides and reports whether it is shown.
 */
package my.android.ios.pickview.wheelcity;

public interface CanShow  {
    void setType(int ViewTpye);
    /**
     * 显示
     */
    void show();

    /**
     * 隐藏
     */
    void hide();

    /**
     * 获取状态
     */
    boolean isShow();
}
