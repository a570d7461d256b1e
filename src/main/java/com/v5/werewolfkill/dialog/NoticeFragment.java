/*
 * Fragment that hosts a NoticeView. The single listener given through newInstance or
 * setOnClickListener handles both the view's close button and taps on the root. The listener is
 * read only in onCreateView, so setting it after the view exists has no effect on the current
 * view.
 */
package com.v5.werewolfkill.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.databinding.FragmentNoticeBinding;

public class NoticeFragment extends Fragment {

    public static final String TAG = NoticeFragment.class.getSimpleName();

    private FragmentNoticeBinding binding;

    public NoticeFragment setOnClickListener(View.OnClickListener onClickListener){
        this.onClickListener = onClickListener;
        return this;
    }


    private View.OnClickListener onClickListener;

    public static NoticeFragment newInstance(View.OnClickListener onClickListener){
        NoticeFragment fragment = new NoticeFragment();
        fragment.setOnClickListener(onClickListener);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notice, null, false);
        binding.noticeView.setOnCloseClickListener(onClickListener);
        // The same listener on the root means a tap anywhere the inner views don't consume acts
        // like pressing close.
        binding.getRoot().setOnClickListener(onClickListener);
        return binding.getRoot();
    }

}
