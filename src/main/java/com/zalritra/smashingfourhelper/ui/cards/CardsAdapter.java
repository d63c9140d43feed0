/*
 * Lists hero cards as a name plus an icon image, reading from two parallel arrays of names and
 * drawable names. Each row's click reports its position together with the adapter's fixed rarity
 * to a ListActionsListener.
 */
package com.zalritra.smashingfourhelper.ui.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalritra.smashingfourhelper.R;
import com.zalritra.smashingfourhelper.listeners.ListActionsListener;

public class CardsAdapter extends RecyclerView.Adapter<CardsAdapter.ViewHolder> {

    private final ListActionsListener mListener;
    private final Context mContext;
    /**
     * Indexed in parallel with mIcos. getItemCount uses this array's length, so mIcos must be at
     * least as long.
     */
    private String[] mNames;
    private String[] mIcos;
    /**
     * The same rarity is sent with every click, so one adapter serves one rarity.
     */
    private final int mRarity;

    public CardsAdapter(String[] names, String[] icos, ListActionsListener listener, Context context, int rarity) {
        mNames = names;
        mIcos = icos;
        mRarity = rarity;
        mListener = listener;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_card_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mText.setText(mNames[position]);
        // Resolves the drawable by name for each row. Glide then loads it centre-cropped into the
        // row image.
        int iconId = mContext.getResources().getIdentifier(mIcos[position], "drawable", mContext.getPackageName());
        Glide.with(mContext).load(iconId).centerCrop().into(holder.mImage);

        // Calls listener after passing current position data of our element
        holder.mView.setOnClickListener(view -> {
            if (mListener != null) {
                // The position is the one captured when this row was bound. A null listener turns
                // clicks into no-ops.
                mListener.onArticleSelected(position, mRarity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mNames.length;
    }

    // ViewHolder describes an item view and metadata about its place within the RecyclerView.
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView mText;
        public final ImageView mImage;

        /**
         * Looks up the image and name views once per holder, so that binding only sets their
         * contents.
         */
        public ViewHolder(View view) {
            super(view);
            mView = view;
            mImage = view.findViewById(R.id.item_image);
            mText = view.findViewById(R.id.item_name);
        }

        @Override
        public String toString() {
            // Adds the shown name to the default description, which helps identify the holder when
            // debugging.
            return super.toString() + " '" + mText.getText() + "'";
        }
    }
}
