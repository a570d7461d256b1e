/*
 * The fragment form of the hint popup: chained setters store the text and two listeners, and
 * onCreateView reads them once to fill the bound layout. The values must therefore be set before
 * the view is created; later calls change only the fields, not the view already shown.
 */
package com.v5.werewolfkill.dialog;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.databinding.FragmentWordsHintBinding;
import com.v5.werewolfkill.util.MsgUtil;

public class WordsHintFragment extends Fragment {
    public static final String TAG = WordsHintFragment.class.getSimpleName();
    private FragmentWordsHintBinding binding;

    private String content;
    private View.OnClickListener onClickListener;
    private View.OnClickListener onCancelListener;

    public WordsHintFragment setContent(String content) {
        this.content = content;
        return this;
    }

    public WordsHintFragment setEnsureListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public WordsHintFragment setOnCancelListener(View.OnClickListener onCancelListener) {
        this.onCancelListener = onCancelListener;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MsgUtil.log(TAG, "onCreateView() called with: inflater = [" + inflater + "], container = [" + container + "], savedInstanceState = [" + savedInstanceState + "]");

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_words_hint, null, false);

        binding.backIv.load(R.drawable.dialog_back_rect);
        binding.leftBt.load(R.drawable.dialog_ensure);
        binding.rightBt.load(R.drawable.dialog_quit);

        binding.contentTv.setText( content );
        // A listener left unset is passed as null, which leaves the button with no click action.
        binding.leftBt.setOnClickListener(onClickListener);
        binding.rightBt.setOnClickListener(onCancelListener);
        // The cancel listener serves both the right button and the root. As a result, taps that no
        // child view consumes, such as taps on the background, also cancel.
        binding.getRoot().setOnClickListener(onCancelListener);

        return binding.getRoot();

    }
}
