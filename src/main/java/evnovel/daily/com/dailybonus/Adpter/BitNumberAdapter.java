/*
 * Shows a grid of numbers in a RecyclerView, each cell sized from its parent and styled by its
 * BitNumber's selected flag. Taps on a cell go through the holder to the hosting HomePage with the
 * cell's adapter position, so the context passed in must be a HomePage or the cast fails. The
 * adapter keeps the list it was given and reads it on every bind, so changes to that list appear
 * only after the adapter is notified.
 */
package evnovel.daily.com.dailybonus.Adpter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import evnovel.daily.com.dailybonus.Activity.HomePage;
import evnovel.daily.com.dailybonus.ObjectClass.BitNumber;
import evnovel.daily.com.dailybonus.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

public class BitNumberAdapter extends RecyclerView.Adapter<BitNumberAdapter.BitNumberHolder> {
    ArrayList<BitNumber> bitNumberArrayList;
    Context context;

    public BitNumberAdapter(Context context, ArrayList<BitNumber> bitNumberArrayList) {
        this.bitNumberArrayList = bitNumberArrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public BitNumberHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
      View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.number_row,null);
        // Each cell is at least a sixth of the parent's measured height and a seventh of its
        // width: a 600 by 700 parent gives cells of at least 100 by 100. Before the parent is
        // measured both values are 0, so no minimum applies.
        view.setMinimumHeight(viewGroup.getMeasuredHeight()/6);
        view.setMinimumWidth(viewGroup.getMeasuredWidth()/7);
        return new BitNumberHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BitNumberHolder bitNumberHolder, int i) {
     bitNumberHolder.tvBit_num.setText(String.valueOf(bitNumberArrayList.get(i).getBitNum()));
     // Both branches set the selected state, text color and background, so a recycled cell never
     // keeps the look of the number it showed before. Below Lollipop the background is left as it
     // was.
     if(bitNumberArrayList.get(i).isSelected()){
         bitNumberHolder.tvBit_num.setSelected(true);
         bitNumberHolder.tvBit_num.setTextColor(context.getResources().getColor(R.color.white));
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
             bitNumberHolder.tvBit_num.setBackground(context.getDrawable(R.drawable.selecte_bit_bg));
     }else {
         bitNumberHolder.tvBit_num.setSelected(false);
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
             bitNumberHolder.tvBit_num.setBackground(context.getDrawable(R.drawable.white_bg));
         bitNumberHolder.tvBit_num.setTextColor(context.getResources().getColor(R.color.gray));
     }
    }

    @Override
    public int getItemCount() {
        return bitNumberArrayList.size();
    }

    public class BitNumberHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tvBit_num)
        TextView tvBit_num;

        public BitNumberHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        /**
         * The position can be RecyclerView.NO_POSITION if the tap lands while the adapter is
         * updating; it is passed on unchecked.
         */
        @OnClick(R.id.tvBit_num)
        void numClick(){
            ((HomePage)context).updateNumber(getAdapterPosition());
        }
    }
}
