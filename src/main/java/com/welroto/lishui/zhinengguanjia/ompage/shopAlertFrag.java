/*
 * Fragment that only inflates the warned-shops layout and refuses to attach to a host that does
 * not implement its listener interface. The listener reference is held only between onAttach and
 * onDetach, so it is set exactly while the fragment belongs to an activity.
 */
package com.welroto.lishui.zhinengguanjia.ompage;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welroto.lishui.zhinengguanjia.R;

/**
 * Shows the warned shops page; only its layout.
 * Host activities must implement {@link shopAlertFrag.OnFragmentInteractionListener}.
 */
public class shopAlertFrag extends Fragment {
    /**
     * Holds the host activity cast to the listener; non-null only between onAttach and onDetach.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * The two texts are not used; omMainActivity passes them as for its other tabs.
     */
    public static shopAlertFrag newInstance(String param1, String param2) {
        return new shopAlertFrag();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passes false for attachToRoot because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_shop_alert, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time with a RuntimeException naming the host, instead of failing
        // later on a cast.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference keeps the fragment from holding an activity it no longer belongs
        // to.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
