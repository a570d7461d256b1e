/*
 * Fragment form of the exit confirmation. newInstance stores a GameService and setHintMsg stores
 * the text; onCreateView then inflates the data-bound layout, loads the title and button images
 * and applies the text. Both setters must run before the view is created, since the text is read
 * only there.
 */
package com.v5.werewolfkill.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.base.BaseFragment;
import com.v5.werewolfkill.databinding.FragmentCheckExitBinding;
import com.v5.werewolfkill.gameUi.GameService;

public class CheckExitFragment extends BaseFragment {
    public static final String TAG=CheckExitFragment.class.getSimpleName();
    private FragmentCheckExitBinding binding;

    public CheckExitFragment setGameService(GameService gameService){
        // gameService is not declared in this class, so this assigns a field inherited from
        // BaseFragment.
        this.gameService=gameService;
        return this;
    }

    public static CheckExitFragment newInstance(GameService gameService){
        return new CheckExitFragment().setGameService(gameService);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_check_exit, null, false);
        loadImages();
        // A null or empty hint keeps whatever text the layout defines.
        if(!TextUtils.isEmpty(content))
            binding.contentTxt.setText(content);
        return binding.getRoot();
    }

    private void loadImages() {
        binding.imgIv.load(R.drawable.exit_title);
        binding.yesBt.load(R.drawable.ic_yes);
        binding.cancelBt.load(R.drawable.ic_cancel);
    }


    private String content;
    public CheckExitFragment setHintMsg(String msg){
        this.content=msg;
        return this;
    }
}
