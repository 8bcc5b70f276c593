/*
 * Builds the side navigation list from NavList items, highlights the row at index and shows a
 * point count on the first row only. A tap highlights the row, records its position and tells the
 * hosting HomePage which position was chosen. It then rebinds every row so only the new one stays
 * highlighted. updatePoint changes the count text and rebinds all rows. The activity passed in
 * must be a HomePage for taps to work.
 */
package evnovel.daily.com.dailybonus.Adpter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import evnovel.daily.com.dailybonus.Activity.HomePage;
import evnovel.daily.com.dailybonus.ObjectClass.NavList;
import evnovel.daily.com.dailybonus.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

public class SideNavigatonAdapter extends RecyclerView.Adapter<SideNavigatonAdapter.SideHolder> {
    ArrayList<NavList> navObjLists;

    /**
     * Shown on row 0 exactly as given, with no parsing, so any string passed to updatePoint
     * appears unchanged.
     */
    String newPoint="0";
    Activity activity;
    String[] navlist;
    int[] imageIcon;
    /**
     * Starts at 0, so the first row is highlighted until a row is tapped.
     */
    int index;


    public SideNavigatonAdapter(Activity activity, int[] imageIcon,String[] navlist){
        this.activity=activity;
        this.imageIcon=imageIcon;
        this.navlist=navlist;
    }
    public SideNavigatonAdapter(Activity activity, ArrayList<NavList> navlist){
        this.activity=activity;
        this.navObjLists=navlist;
    }
    @NonNull
    @Override
    public SideHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
     View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.nav_row,null);
        return new SideHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SideHolder sideHolder, int i) {
         NavList navList=navObjLists.get(i);
         sideHolder.iCon.setImageResource(navList.getImageIcon());
         sideHolder.navString.setText(navList.getNavName());
        // The selected state is set in both branches, so a recycled row does not keep the
        // highlight of the row it showed before.
        if(index==i){
            sideHolder.parentRow.setSelected(true);
        }else {
            sideHolder.parentRow.setSelected(false);
        }
        // Only row 0 carries the point count. Other rows hide it, so a recycled first row does not
        // leave the count on another row.
        if(i==0){
            sideHolder.tvPoint.setVisibility(View.VISIBLE);
            sideHolder.tvPoint.setText(newPoint);
        }else {
            sideHolder.tvPoint.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return navObjLists.size();
    }

    public class SideHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iCon)
        ImageView iCon;
        @BindView(R.id.tvPoint)
        TextView tvPoint;

        @BindView(R.id.navString)
        TextView navString;
        @BindView(R.id.parentRow)
        RelativeLayout parentRow;

        public SideHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        @OnClick(R.id.parentRow)
        void setClick(){
            // This row is selected here. After the callback the rows are rebound, so the previous
            // one loses its selected look; a rebind before it would leave no adapter position.
            parentRow.setSelected(true);
            index=getAdapterPosition();

               ((HomePage)activity).setOnClickNavigation(getAdapterPosition());
            notifyDataSetChanged();

        }
    }
    /**
     * Rebinds all rows even though only row 0 shows the point text.
     */
    public void updatePoint(String newPoint){
        this.newPoint=newPoint;
        notifyDataSetChanged();

    }
}
