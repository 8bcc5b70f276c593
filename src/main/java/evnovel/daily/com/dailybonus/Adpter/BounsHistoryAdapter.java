/*
 * Lists bonus history entries in a RecyclerView and chooses each row's layout from its position
 * alone. Row 0 shows the v1 block and no entry values. The last row shows only bottomLine1. Every
 * row between shows v2 with the entry's date, chosen number and spent points, plus a status label.
 * update swaps in a new list and redraws all rows.
 */
package evnovel.daily.com.dailybonus.Adpter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import evnovel.daily.com.dailybonus.ObjectClass.BonusHistorObjectList;
import evnovel.daily.com.dailybonus.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;

public class BounsHistoryAdapter extends RecyclerView.Adapter<BounsHistoryAdapter.HistorHolder> {
    Context context;
    ArrayList<BonusHistorObjectList> bonusHistoryObjectArrayList;

    public BounsHistoryAdapter(Context context, ArrayList<BonusHistorObjectList> bonusHistoryObjectArrayList) {

        this.context = context;
        this.bonusHistoryObjectArrayList = bonusHistoryObjectArrayList;
    }

    @NonNull
    @Override
    public HistorHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
       View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bonus_history_row,null);
        return new HistorHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HistorHolder historHolder, int i) {
        // Row 0 never uses the fetched entry, and the last row only logs it.
        BonusHistorObjectList bonusHistorObjectList=bonusHistoryObjectArrayList.get(i);
        // Row 0 takes priority over the last-row check. With a one-item list the single row takes
        // this branch, and the last-row layout never appears.
        if(i==0){
           historHolder.v1.setVisibility(View.VISIBLE);
            historHolder.v2.setVisibility(View.GONE);
            historHolder.bottomLine2.setVisibility(View.VISIBLE);
            historHolder.bottomLine1.setVisibility(View.GONE);

        }else {
            historHolder.v2.setVisibility(View.VISIBLE);
            historHolder.v1.setVisibility(View.GONE);
            historHolder.bottomLine2.setVisibility(View.GONE);
            // With four entries, positions 1 and 2 show data and position 3 takes this branch. The
            // entry at 3 is logged as JSON, but none of its values reach the screen.
            if(i==bonusHistoryObjectArrayList.size()-1){
                Log.i("postion::","Lastpostion"+new Gson().toJson(bonusHistorObjectList));
                historHolder.v2.setVisibility(View.GONE);
                historHolder.bottomLine1.setVisibility(View.VISIBLE);
                historHolder.dateValue.setVisibility(View.GONE);
                historHolder.bidValue.setVisibility(View.GONE);
                historHolder.luckyNumValues.setVisibility(View.GONE);
                historHolder.bidPoint.setVisibility(View.GONE);
                historHolder.h1.setVisibility(View.GONE);
                historHolder.h2.setVisibility(View.GONE);
                historHolder.h3.setVisibility(View.GONE);


            }else {
                Log.i("postion::","not_last_pos"+new Gson().toJson(bonusHistorObjectList));
                // Rows are recycled, so this branch makes visible every view that the last-row
                // branch hides. Without this, a row reused from the end of the list would stay
                // blank.
                historHolder.bottomLine1.setVisibility(View.VISIBLE);
                historHolder.dateValue.setText(bonusHistorObjectList.getBiddingDate());
                historHolder.bidValue.setText(bonusHistorObjectList.getSelectedBiddingNumber());
                // The status label below always replaces this text, so luckyNumValues never shows
                // the bonus number.
                historHolder.luckyNumValues.setText(bonusHistorObjectList.getBonusNumber());
                historHolder.bidPoint.setText(bonusHistorObjectList.getSpendPoints());
                historHolder.h1.setVisibility(View.VISIBLE);
                historHolder.h2.setVisibility(View.VISIBLE);
                historHolder.h3.setVisibility(View.VISIBLE);

                historHolder.dateValue.setVisibility(View.VISIBLE);
                historHolder.bidValue.setVisibility(View.VISIBLE);
                historHolder.luckyNumValues.setVisibility(View.VISIBLE);
                historHolder.bidPoint.setVisibility(View.VISIBLE);
                // An inactive lucky entry reads Win in the accent color and an inactive other
                // entry reads Close in red. An active entry reads Pending in yellow whatever its
                // lucky flag. The color is set in all three cases, so a recycled row never keeps
                // the previous entry's color.
                if(!bonusHistorObjectList.isActive()){
                    if(bonusHistorObjectList.isLuckyNumber()){
                        historHolder.luckyNumValues.setText("Win");
                        historHolder.luckyNumValues.setTextColor(context.getResources().getColor(R.color.colorAccent));
                    }else {
                        historHolder.luckyNumValues.setText("Close");
                        historHolder.luckyNumValues.setTextColor(context.getResources().getColor(R.color.red));
                    }


                }else {
                    historHolder.luckyNumValues.setText("Pending");
                    historHolder.luckyNumValues.setTextColor(context.getResources().getColor(R.color.yellow));
                }

            }

        }

    }

    @Override
    public int getItemCount() {
        return bonusHistoryObjectArrayList.size();
    }

    public class HistorHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.v1)
        LinearLayout v1;
        @BindView(R.id.v2)
        LinearLayout v2;
        @BindView(R.id.bottomLine1)
        View bottomLine1;
        @BindView(R.id.h1)
        View h1;
        @BindView(R.id.h2)
        View h2;
        @BindView(R.id.h3)
        View h3;
        @BindView(R.id.bottomLine2)
        View bottomLine2;

        @BindView(R.id.dateValue)
        TextView dateValue;
        @BindView(R.id.bidValue)
        TextView bidValue;
        @BindView(R.id.luckyNumValues)
        TextView luckyNumValues;
        @BindView(R.id.bidPoint)
        TextView bidPoint;

        public HistorHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }
    /**
     * Keeps the given list reference, then rebinds all rows because no change ranges are known.
     */
    public void update(ArrayList<BonusHistorObjectList> bonusHistoryObjectArrayList){
        this.bonusHistoryObjectArrayList=bonusHistoryObjectArrayList;
        notifyDataSetChanged();
    }

}
