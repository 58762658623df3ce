/*
 * Loads the signed-in employee's schedules from the server and shows them in a ListView through
 * omCheckSchAdapter. onCreate caches the context, then onCreateView inflates the layout, builds a
 * fresh adapter and starts loadSch, returning the view before any data arrives. RequestManager
 * delivers the reply on the main thread. There the reply is checked, its JSON part is parsed with
 * Gson into omCheckSch objects and handed to the adapter. The adapter is put on the list only
 * after data arrives, so a failed or rejected reply leaves the list without one. Network failures
 * show a toast while the fragment is still added.
 */
package com.welroto.lishui.zhinengguanjia.ompage;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welroto.lishui.zhinengguanjia.R;
import com.welroto.lishui.zhinengguanjia.adapter.omCheckSchAdapter;
import com.welroto.lishui.zhinengguanjia.model.omCheckSch;
import com.welroto.lishui.zhinengguanjia.pubClass;
import com.welroto.lishui.zhinengguanjia.tools.RequestManager;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

/**
 * Lists the signed-in user's schedules; each row's 签字确认 opens omSignComform.
 * Host activities must implement {@link omCheckSchFrag.OnFragmentInteractionListener}.
 */
public class omCheckSchFrag extends Fragment {
    private OnFragmentInteractionListener mListener;
    public Context mContext;
    public ListView schList;
    public omCheckSchAdapter schAdapter;

    /**
     * The two texts are not used; omMainActivity passes them as for its other tabs.
     */
    public static omCheckSchFrag newInstance(String param1, String param2) {
        return new omCheckSchFrag();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onAttach runs before onCreate, so getContext() is non-null here, and the cached context
        // serves the adapter, the request and the toasts.
        mContext = getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_om_check_sch, container, false);
        schList = (ListView) v.findViewById(R.id.schLv);
        // A new adapter each time the view is created, so coming back to the tab sends the request
        // again and refills from scratch.
        schAdapter = new omCheckSchAdapter(mContext);
        loadSch();
        return v;
    }

    /**
     * The reply is "code|msg|count|json"; a code other than 200 or a reply without four fields
     * leaves the list empty.
     */
    private void loadSch() {
        RequestManager rm = new RequestManager(mContext);
        HashMap<String, String> param = new HashMap<>();
        param.put("task", "getAllOmTask");
        // The employee id set at sign-in; the request is sent even if it is still null.
        param.put("empid", pubClass.userId);
        // RequestManager builds the final address as this base plus "/" + SERVER_NAME + "?" + the
        // query built from param.
        rm.requestAsyn(pubClass.HTTP + "/" + pubClass.SecondIP, pubClass.SERVER_NAME, RequestManager.TYPE_GET, param, new RequestManager.ReqCallBack<String>() {
            @Override
            public void onReqSuccess(String result) {
                // The reply can arrive after the fragment has left its activity; isAdded() stops
                // work on a detached fragment, and only a reply starting with "200|" goes on.
                if (result == null || !isAdded() || !result.startsWith("200|")) {
                    return;
                }
                // A null result means no JSON part could be taken from the reply, so nothing is
                // shown.
                String json = pubClass.convertToArrayJson(result);
                if (json == null) {
                    return;
                }
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // omCheckSch objects and not plain maps.
                Type typeList = new TypeToken<List<omCheckSch>>() {
                }.getType();
                List<omCheckSch> schs = new Gson().fromJson(json, typeList);
                schAdapter.setDataBean(schs);
                // Setting the adapter after setDataBean makes the list draw the new data on its
                // first layout.
                schList.setAdapter(schAdapter);
            }

            @Override
            public void onReqFailed(String errorMsg) {
                // Skips the toast once the fragment is detached, since its cached context may
                // belong to a finished activity.
                if (isAdded()) {
                    Toast.makeText(mContext, "网络异常请稍后再试。", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
