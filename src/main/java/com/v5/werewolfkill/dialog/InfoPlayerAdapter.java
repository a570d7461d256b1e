/*
 * Works like the seat-number row adapter, but it is keyed by Player objects and highlights the
 * sergeant among the voters. The constructor snapshots the map entries and stores the sergeant's
 * seat. getView shows the target's bracketed seat, or abstain for a null key. It fills the voters
 * text with generateSpannable, which lays out three seats per line and puts a text-appearance span
 * over the sergeant's bracketed seat.
 */
package com.v5.werewolfkill.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.gameLogic.enumValues.Player;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InfoPlayerAdapter extends BaseAdapter {
    private List<Map.Entry<Player, List<Player>>> list;
    private WeakReference<Context> weakReference;
    /**
     * Seat number compared with each voter's seat to decide which voter gets the highlight span.
     */
    private int sergeantSeq;

    public InfoPlayerAdapter(Context context, HashMap<Player, List<Player>> voteInfo, int sergeantSeq) {
        weakReference = new WeakReference<>(context);
        list = new ArrayList<>(voteInfo.entrySet());
        this.sergeantSeq = sergeantSeq;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Map.Entry<Player, List<Player>> getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(weakReference.get()).inflate(R.layout.dialog_words_info_item, null, false);
            viewHolder = new ViewHolder();
            viewHolder.votersTv = (TextView) convertView.findViewById(R.id.votersTv);
            viewHolder.arrowTv = (TextView) convertView.findViewById(R.id.arrowTv);
            viewHolder.votedTv = (TextView) convertView.findViewById(R.id.votedTv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //key 为 null 表示弃票
        Player voted = getItem(position).getKey();
        viewHolder.votedTv.setText(voted == null ? "弃" : SeqWrap.numberWrap(voted.getSeq()));
        // A SpannableString is passed so the styled sergeant seat carries through into the
        // TextView.
        viewHolder.votersTv.setText(generateSpannable(getItem(position).getValue()));
        return convertView;
    }

    /**
     * Plain-string form of the voter layout for Player lists, with the same newline rule as
     * generate.
     */
    String generatePlayer(List<Player> voters) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < voters.size(); i++) {
            stringBuffer.append(SeqWrap.numberWrap(voters.get(i).getSeq()) + " ");
            if ((i + 1) % 3 == 0 && i < voters.size() - 1) {
                stringBuffer.append("\n");
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Builds the same three-per-line text as generate and records where the sergeant's seat falls.
     * With voters 2 and 5 and sergeant 5, "[2] " is 4 characters long, so index is 4 and end is 7,
     * which covers "[5]" but not its trailing space.
     */
    SpannableString generateSpannable(List<Player> voters) {
        StringBuffer stringBuffer = new StringBuffer();
        //警长序号在文本中的起止位置
        int index = -1;
        int end = -1;
        for (int i = 0; i < voters.size(); i++) {
            String seqText = SeqWrap.numberWrap(voters.get(i).getSeq());
            if (voters.get(i).getSeq() == sergeantSeq) {
                // The offsets are taken before appending, so they point at the start of this
                // seat's text. If the seat occurs more than once, the last occurrence wins.
                index = stringBuffer.length();
                end = index + seqText.length();
            }
            stringBuffer.append(seqText + " ");
            if ((i + 1) % 3 == 0 && i < voters.size() - 1) {
                stringBuffer.append("\n");
            }
        }
        SpannableString spannableString = new SpannableString(stringBuffer.toString());
        // index stays -1 when no voter matches, and the text is then returned without styling.
        if (index > -1) {
            spannableString.setSpan(new TextAppearanceSpan(weakReference.get(), R.style.style), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    String generate(List<Integer> voters) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < voters.size(); i++) {
            stringBuffer.append(SeqWrap.numberWrap(voters.get(i)) + " ");
            if ((i + 1) % 3 == 0 && i < voters.size() - 1) {
                stringBuffer.append("\n");
            }
        }
        return stringBuffer.toString();
    }

    class ViewHolder {
        TextView votersTv;
        TextView votedTv;
        TextView arrowTv;
    }
}
