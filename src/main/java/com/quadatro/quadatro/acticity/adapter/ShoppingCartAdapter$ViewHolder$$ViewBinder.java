/*
 * Looks up each view that ShoppingCartAdapter.ViewHolder marks with @Bind in the given source and
 * stores it in the matching field, then clears those fields again on unbind. bind pairs
 * findRequiredView with castView for each field, so the row layout must contain every listed id,
 * each holding a view of the field's type. The quoted field text is what ButterKnife puts in its
 * error message when a view is missing or has the wrong type.
 */
package com.quadatro.quadatro.acticity.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quadatro.quadatro.R;

public class ShoppingCartAdapter$ViewHolder$$ViewBinder<T extends ShoppingCartAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for each lookup. Each pair of lines finds the view by id
        // and then casts it to the field's declared type, with ImageView, TextView or LinearLayout
        // inferred from the target field.
        View view;
        view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
        target.ivCover = finder.castView(view, R.id.iv_cover, "field 'ivCover'");
        view = finder.findRequiredView(source, R.id.tv_goods_describe, "field 'tvGoodsDescribe'");
        target.tvGoodsDescribe = finder.castView(view, R.id.tv_goods_describe, "field 'tvGoodsDescribe'");
        view = finder.findRequiredView(source, R.id.tv_lable, "field 'tvLable'");
        target.tvLable = finder.castView(view, R.id.tv_lable, "field 'tvLable'");
        view = finder.findRequiredView(source, R.id.tv_understock, "field 'tvUnderstock'");
        target.tvUnderstock = finder.castView(view, R.id.tv_understock, "field 'tvUnderstock'");
        view = finder.findRequiredView(source, R.id.tv_goods_number, "field 'tvGoodsNumber'");
        target.tvGoodsNumber = finder.castView(view, R.id.tv_goods_number, "field 'tvGoodsNumber'");
        view = finder.findRequiredView(source, R.id.rl_add, "field 'rlAdd'");
        target.rlAdd = finder.castView(view, R.id.rl_add, "field 'rlAdd'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_price_original, "field 'tvPriceOriginal'");
        target.tvPriceOriginal = finder.castView(view, R.id.tv_price_original, "field 'tvPriceOriginal'");
        view = finder.findRequiredView(source, R.id.tv_goods_tension, "field 'tvGoodsTension'");
        target.tvGoodsTension = finder.castView(view, R.id.tv_goods_tension, "field 'tvGoodsTension'");
        view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
        target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
        view = finder.findRequiredView(source, R.id.tv_can_paynumber, "field 'tvCanPaynumber'");
        target.tvCanPaynumber = finder.castView(view, R.id.tv_can_paynumber, "field 'tvCanPaynumber'");
    }

    @Override
    public void unbind(T target) {
        // Setting the eleven fields back to null drops the holder's references to the row's views,
        // so any access to them after unbind throws NullPointerException until bind runs again.
        target.ivCover = null;
        target.tvGoodsDescribe = null;
        target.tvLable = null;
        target.tvUnderstock = null;
        target.tvGoodsNumber = null;
        target.rlAdd = null;
        target.tvPrice = null;
        target.tvPriceOriginal = null;
        target.tvGoodsTension = null;
        target.ivDelete = null;
        target.tvCanPaynumber = null;
    }
}
