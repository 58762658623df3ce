/*
 * Renders a questionnaire as a list. Each question row is numbered from its position, and its
 * answer text and optional photo come from a separate answer list. The photo is loaded with Glide
 * into a plain bitmap target and is set only if the view still carries the same url. Taps go to a
 * listener that is held weakly.
 */
package com.welroto.lishui.zhinengguanjia.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.welroto.lishui.zhinengguanjia.R;
import com.welroto.lishui.zhinengguanjia.listener.BaseRecycleItemClickListener;
import com.welroto.lishui.zhinengguanjia.model.ExaminationAnswerInfo;
import com.welroto.lishui.zhinengguanjia.model.ExaminationInner;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseAdapter;
import com.welroto.lishui.zhinengguanjia.mvpbase.BaseViewHolder;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * One row per question with its answer, matched by question id. An answer photo shows with its
 * url as the view's tag; tapping it hands that view to the listener.
 */
public class ExaminationAdapter extends BaseAdapter<ExaminationInner> {
    /**
     * Scanned from the start for every row, and the first answer whose questionId equals the
     * question's id wins. Later duplicates are never shown, and a question with no match shows an
     * empty answer and no photo.
     */
    private List<ExaminationAnswerInfo> answers;
    /**
     * Null when no listener was given, and taps are then ignored. The weak reference lets the
     * listener be collected while the adapter still exists.
     */
    private WeakReference<BaseRecycleItemClickListener> weak_listener;

    public ExaminationAdapter(List<ExaminationInner> list, List<ExaminationAnswerInfo> answers, BaseRecycleItemClickListener listener) {
        super(list, R.layout.item_examination);
        this.answers = answers;
        if (listener != null) {
            weak_listener = new WeakReference<>(listener);
        }
    }

    @Override
    public void convert(BaseViewHolder holder, ExaminationInner inner, List<ExaminationInner> t_list, final int position) {
        // Position 0 with title "Name" shows "1.Name".
        holder.setText(R.id.exam_title, (position + 1) + "." + inner.getTitle());
        ExaminationAnswerInfo answer = null;
        for (ExaminationAnswerInfo info : answers) {
            if (info.getQuestionId() == inner.getId()) {
                answer = info;
                break;
            }
        }
        holder.setText(R.id.exam_answer, answer == null || answer.getAnswer() == null ? "" : answer.getAnswer());
        final ImageView image = holder.getView(R.id.exam_image);
        // Rows are recycled, so a row without a photo must clear the tag and click handler that an
        // earlier question may have left on this view.
        if (answer == null || TextUtils.isEmpty(answer.getImageUrl())) {
            image.setVisibility(View.GONE);
            image.setTag(null);
            image.setOnClickListener(null);
            return;
        }
        final String url = answer.getImageUrl();
        image.setVisibility(View.VISIBLE);
        image.setTag(url);
        // The placeholder shows until the bitmap arrives and also covers a picture left by the
        // view's previous row.
        image.setImageResource(R.mipmap.rectangle_seize_pic);
        // A SimpleTarget leaves the view's tag to the url (an ImageView target would claim it);
        // a late bitmap for a recycled row is dropped.
        Glide.with(image.getContext()).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // For example, a view rebound from url a to url b has tag b, so a's bitmap
                // arrives, fails this check and is ignored.
                if (url.equals(image.getTag())) {
                    image.setImageBitmap(resource);
                }
            }
        });
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseRecycleItemClickListener listener = weak_listener == null ? null : weak_listener.get();
                if (listener != null) {
                    // The clicked view still carries the photo's url as its tag, so the listener
                    // can read which picture was tapped.
                    listener.onItemClickListener(v, position);
                }
            }
        });
    }
}
