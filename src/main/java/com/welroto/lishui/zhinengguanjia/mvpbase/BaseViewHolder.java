/*
 * Row holder for the generic adapter that caches child views by id and offers shortcuts for
 * setting text, visibility and images. Image loading goes through Glide, with one shared
 * placeholder and error drawable.
 */
package com.welroto.lishui.zhinengguanjia.mvpbase;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welroto.lishui.zhinengguanjia.R;

/**
 * @description: 通用viewholder
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    /**
     * Keyed by view id, so each id's findViewById runs once per holder as long as it finds a view.
     */
    private final SparseArray<View> views;
    private View convertView;
    public BaseViewHolder(View itemView) {
        super(itemView);
        this.convertView = itemView;
        views = new SparseArray<>();
        mContext = itemView.getContext();
    }
    /**
     * A null lookup is stored too, but because get returns null for it, findViewById runs again on
     * the next call.
     */
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the result is assigned.
        return (T) view;
    }

    /**
     * 为TextView设置字符串
     *
     * @param viewId
     * @param text
     */
    public void setText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
    }

    /**
     * set visibility
     *
     * @param viewId
     * @param visibility
     */
    public void setVisibility(int viewId, int visibility) {
        View view = getView(viewId);
        view.setVisibility(visibility);
    }

    /**
     * 通过图片加载器设置图片
     * @param viewId viewId
     * @param url url
     */
    public void setImageByUrl(int viewId, String url) {
        // This overload scales with fitCenter, while the other two overloads use centerCrop.
        ImageView iv = getView(viewId);
        Glide.with(iv.getContext())
                .load(url).fitCenter().placeholder(R.mipmap.rectangle_seize_pic).error(R.mipmap.rectangle_seize_pic).into(iv);
    }
    /**
     * 设置res图片
     * @param viewId viewId
     * @param res res
     */
    public void setImageByUrl(int viewId, int res) {
        ImageView iv = getView(viewId);
        Glide.with(iv.getContext())
                .load(res).centerCrop().placeholder(R.mipmap.rectangle_seize_pic).error(R.mipmap.rectangle_seize_pic).into(iv);
    }
    /**
     * 通过图片加载器设置图片
     * @param iv imageview
     * @param url url
     */
    public void setImageByUrl(ImageView iv, String url) {
        // The match is case-sensitive, so ".GIF" takes the static branch. A null url throws here.
        if (url.endsWith(".gif")) {
            // Loads as an animated GIF and caches the source data on disk.
            Glide.with(iv.getContext())
                    .load(url).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).centerCrop().placeholder(R.mipmap.rectangle_seize_pic).error(R.mipmap.rectangle_seize_pic).into(iv);
        }else{
            Glide.with(iv.getContext())
                    .load(url).centerCrop().placeholder(R.mipmap.rectangle_seize_pic).error(R.mipmap.rectangle_seize_pic).into(iv);
        }
    }
}
