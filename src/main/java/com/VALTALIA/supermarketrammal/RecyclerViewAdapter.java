/*
 * Shows a list of Book items as cards in a RecyclerView and opens a separate screen for each card.
 * Each card takes its title and thumbnail from the Book at the same position. Its click listener
 * picks the activity to start from the position index alone, 0 through 19. The list order
 * therefore has to match the fixed order of those activities; the Book contents play no part in
 * where a click leads.
 */
package com.VALTALIA.supermarketrammal;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder> {

    /**
     * Used both to inflate item layouts and to start activities; the intents carry no
     * FLAG_ACTIVITY_NEW_TASK, so this must be an Activity context for startActivity to work.
     */
    private Context mContext ;
    /**
     * Kept as the caller's own list; getItemCount reads its size on each call, so after changing
     * it the caller must notify the adapter for the cards to match.
     */
    private List<Book> mData ;

    public RecyclerViewAdapter(Context mContext, List<Book> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // attachToRoot is false because RecyclerView attaches the item view itself; passing parent
        // still lets the item layout's own layout parameters apply.
        return new MyViewHolder(inflater.inflate(R.layout.cardveiw_item_book,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // position is the one at bind time and is captured by the click listener below, so it
        // stays right only while the card is rebound whenever items move.
        holder.tv_book_title.setText(mData.get(position).getTitle());
        // getThumbnail must return a drawable resource id, since setImageResource takes one.
        holder.img_book_thumbnail.setImageResource(mData.get(position).getThumbnail());

        // set a click listener
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent ;
                // Each index maps to one activity; for example, a tap on the third card, position
                // 2, starts Roeis.
                if (position == 0) {
                    intent = new Intent(mContext, CheckPrice.class);
                    mContext.startActivity(intent);
                }
                else if(position==1){
                    intent=new Intent(mContext,Tahwita.class);
                    mContext.startActivity(intent);


                }
                else if(position==2){
                    intent=new Intent(mContext,Roeis.class);
                    mContext.startActivity(intent);
                }
              else if (position==3){
                    intent=new Intent(mContext,Santariz.class);
                    mContext.startActivity(intent);
                }
                else if(position==4){
                    intent=new Intent(mContext,Jamous.class);
                    mContext.startActivity(intent);
                }
                else if (position==5){
                    intent=new Intent(mContext,Hara.class);
                    mContext.startActivity(intent);
                }
                else if (position==6){
                    intent=new Intent(mContext,Boulivard.class);
                    mContext.startActivity(intent);
                }
                else if (position==7){
                    intent=new Intent(mContext,Bmall.class);
                    mContext.startActivity(intent);
                }
                else if(position==8){
                    intent=new Intent(mContext,Chtoura.class);
                    mContext.startActivity(intent);
                }
                else if (position==9){
                    intent=new Intent(mContext,Harouf.class);
                    mContext.startActivity(intent);
                }
                else if(position==10){
                    intent=new Intent(mContext,Helalia.class);
                    mContext.startActivity(intent);
                }else if (position==11){
                    intent=new Intent(mContext,Sarafnd.class);
                    mContext.startActivity(intent);
                }
                else if(position==12){
                    intent=new Intent(mContext,Ghazia.class);
                    mContext.startActivity(intent);
                }
                else if(position==13){
                    intent=new Intent(mContext,Tyr.class);
                    mContext.startActivity(intent);
                }
                else if(position==14){
                    intent=new Intent(mContext,Kafra.class);
                    mContext.startActivity(intent);
                }
                else if(position==15){
                    intent=new Intent(mContext,Kafardonein.class);
                    mContext.startActivity(intent);
                }
                else if(position==16){
                    intent=new Intent(mContext,Kafarjoz.class);
                    mContext.startActivity(intent);
                }else if(position==17){
                    intent=new Intent(mContext,Boroj.class);
                    mContext.startActivity(intent);
                }
                else if(position==18){
                    intent=new Intent(mContext,Zahleh.class);
                    mContext.startActivity(intent);
                }
                else if(position==19){
                    // Position 19 is the last mapped index; a card at 20 or beyond matches no
                    // branch, and a tap on it does nothing.
                    intent=new Intent(mContext,Jenah.class);
                    mContext.startActivity(intent);
                }

            }
        });

    }



    @Override
    public int getItemCount() {
        // Every item in the list gets a card, including any past index 19.
        return mData.size();
    }

    /**
     * Looks up the card's title, image and card view once when the holder is created, so binding
     * only sets values.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder{

        TextView tv_book_title ;
        ImageView img_book_thumbnail ;
        CardView cardView ;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_book_title = itemView.findViewById(R.id.book_title_id) ;
            img_book_thumbnail = itemView.findViewById(R.id.book_img_id);
            // These ids must exist in cardveiw_item_book, or the fields stay null and binding
            // fails.
            cardView = itemView.findViewById(R.id.cardview_id);

        }
    }

}
