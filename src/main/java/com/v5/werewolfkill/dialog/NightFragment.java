/*
 * Fragment that shows a single night image, and whose root consumes every click so touches don't
 * pass through to views beneath it.
 */
package com.v5.werewolfkill.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.databinding.FragmentNightBinding;

public class NightFragment extends Fragment {

    private FragmentNightBinding binding;

    public static final String TAG = NightFragment.class.getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout params are not applied to the root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_night, null, false);
        binding.imgIv.load(R.drawable.night_new);
        // consume clicks so they don't reach the views underneath
        binding.getRoot().setOnClickListener(v->{});
        return binding.getRoot();
    }

}
