/*
 * Shows an array of Setup items in a RecyclerView, one row per setup with its name and four hero
 * images. onCreateViewHolder inflates a row, and its ViewHolder caches the row's views.
 * onBindViewHolder fills those views from the setup at that position, and the holder turns each
 * hero string into a drawable resource id and loads it with Glide.
 */
package com.zalritra.smashingfourhelper.ui.setups;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalritra.smashingfourhelper.R;

public class SetupsAdapter extends RecyclerView.Adapter<SetupsAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, and the row count always equals its length.
     */
    private Setup[] setups;
    private final Context mContext;

    public SetupsAdapter(Setup[] items, Context context) {
        setups = items;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_setup_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mName.setText(setups[position].name);
        holder.setupImages(setups[position].heroes);
    }

    @Override
    public int getItemCount() {
        return setups.length;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final ImageView[] mImages;
        public final TextView mName;

        public ViewHolder(View view) {
            super(view);
            // Four slots, one per hero ImageView in the row layout; setupImages indexes them by
            // hero position.
            mImages = new ImageView[4];
            mView = view;
            mImages[0] = view.findViewById(R.id.first_hero);
            mImages[1] = view.findViewById(R.id.second_hero);
            mImages[2] = view.findViewById(R.id.third_hero);
            mImages[3] = view.findViewById(R.id.fourth_hero);
            mName = view.findViewById(R.id.setup_name);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mName.getText() + "'";
        }

        public void setupImages(String[] heroes){
            for (int i = 0; i < heroes.length; i++){
                // Looks up a drawable whose name equals the hero string, so "frog_mystic" resolves
                // to the drawable named frog_mystic. heroes must hold at most four entries to fit
                // mImages.
                int imageId = mContext.getResources().getIdentifier(heroes[i], "drawable", mContext.getPackageName());
                Glide.with(mContext).load(imageId).centerCrop().into(mImages[i]);
            }
        }
    }
}
