/*
 * A fragment showing a vote panel with a background and a close icon. Tapping the close icon asks
 * the game service from BaseFragment to remove the fragment registered under TAG.
 */
package com.v5.werewolfkill.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.base.BaseFragment;
import com.v5.werewolfkill.databinding.FragmentVoteBinding;

public class VoteFragment extends BaseFragment {


    /**
     * The class simple name, which the close handler passes to removeFragment as the key.
     */
    public static final String TAG = VoteFragment.class.getSimpleName();
    private FragmentVoteBinding binding;


    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vote, null, false);

        binding.backgroundIv.load(R.drawable.dialog_back_info);
        binding.crossIv.setImageResource(R.drawable.cross);
        binding.crossIv.setOnClickListener(v->{
            getGameService().removeFragment(TAG);
        });

        return binding.getRoot();
    }
}
