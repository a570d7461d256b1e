/*
 * List adapter that turns vote results into rows showing the voters, an arrow and the voted seat.
 * It keeps the context weakly and holds the caller's list by reference. The sergeant's seq and the
 * theme colour are read on every row bind, so setTheme must be called before the list first draws.
 */
package com.v5.werewolfkill.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.v5.werewolfkill.R;
import com.v5.werewolfkill.gameLogic.enumValues.LogicConfig;
import com.v5.werewolfkill.message.wolfGameAction.announceResult.VoteItem;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

public  class InfoItemAdapter extends BaseAdapter{

    private WeakReference<Context> weakReference;
    private List<VoteItem> voteInfo;
    private int sergeantSeq;

    public InfoItemAdapter(Context context, List<VoteItem> voteInfo, int sergeantSeq){
        // Held weakly so the adapter alone does not keep the context alive.
        weakReference = new WeakReference<>(context);
        this.voteInfo = voteInfo;
        this.sergeantSeq = sergeantSeq;
    }


    InfoWordsDialog.THEME theme;
    public void setTheme(InfoWordsDialog.THEME theme) {
        this.theme = theme;
    }

    @Override
    public int getCount() {
        return voteInfo.size();
    }

    @Override
    public VoteItem getItem(int position) {
        return voteInfo.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id matches the same vote only while the list is not
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Recycled rows reuse the ViewHolder stored in the view's tag, which skips the
        // findViewById lookups.
        if(convertView==null){
            convertView = LayoutInflater.from(weakReference.get()).inflate(R.layout.dialog_words_info_item,null,false);
            viewHolder = new ViewHolder();
            viewHolder.votersTv =convertView.findViewById(R.id.votersTv);
            viewHolder.arrowTv = convertView.findViewById(R.id.arrowTv);
            viewHolder.votedTv = convertView.findViewById(R.id.votedTv);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        int voted = getItem(position).getVotedUserSeq();
        // A voted seq that LogicConfig.seqCheck rejects shows the literal 弃 instead of a wrapped
        // seat number.
        viewHolder.votedTv.setText(LogicConfig.seqCheck(voted)? SeqWrap.numberWrap(voted): "弃");
        // The voter seqs and sergeantSeq are handed to SpanUtil, which builds the styled voter
        // text.
        viewHolder.votersTv.setText(SpanUtil.generateSpannable(Arrays.asList(getItem(position).getVoterList()),sergeantSeq,weakReference.get()));
        // theme.colorId goes straight to setTextColor, so it must hold a colour value rather than
        // a resource id.
        viewHolder.arrowTv.setTextColor(theme.colorId);
        viewHolder.votedTv.setTextColor(theme.colorId);
        return convertView;
    }

    class ViewHolder{
        TextView votersTv,arrowTv,votedTv;
    }
}
