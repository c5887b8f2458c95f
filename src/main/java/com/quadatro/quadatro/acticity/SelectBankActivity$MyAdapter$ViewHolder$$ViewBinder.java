/*
 * Fills one bank row's ViewHolder with its card-number and name text views and its selection and
 * brand images, looked up in the row view passed as source, and clears them on unbind. The holder
 * has no parent binder, so this class implements ButterKnife.ViewBinder directly and bind calls no
 * super.
 */
package com.quadatro.quadatro.acticity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quadatro.quadatro.R;

public class SelectBankActivity$MyAdapter$ViewHolder$$ViewBinder<T extends SelectBankActivity.MyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails the bind with the quoted field description if the row layout lacks the
        // id or holds a view of another type.
        view = finder.findRequiredView(source, R.id.tv_card_id, "field 'mTvCardId'");
        target.mTvCardId = finder.<TextView>castView(view, R.id.tv_card_id, "field 'mTvCardId'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
        target.mTvName = finder.<TextView>castView(view, R.id.tv_name, "field 'mTvName'");
        view = finder.findRequiredView(source, R.id.iv_selcet, "field 'mIvSelcet'");
        target.mIvSelcet = finder.<ImageView>castView(view, R.id.iv_selcet, "field 'mIvSelcet'");
        view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
        target.ivCover = finder.<ImageView>castView(view, R.id.iv_cover, "field 'ivCover'");
    }

    @Override
    public void unbind(T target) {
        target.mTvCardId = null;
        target.mTvName = null;
        target.mIvSelcet = null;
        target.ivCover = null;
    }
}
