/*
 * Feeds the app grid: each celda_app cell shows one AppInfo2's label and icon, and tapping the
 * cell asks the package manager for that package's launch intent and starts it. The list given to
 * the constructor is used as is, so its order is the grid order and getItemCount follows its size.
 */
package com.bradetro.launcher2.Controladores;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradetro.launcher2.R;

import java.util.ArrayList;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<AppInfo2> mData;

    public RecyclerViewAdapter(Context mContext, ArrayList<AppInfo2> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the cell itself; the parent is still
        // passed so the cell's layout parameters are read against it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.celda_app, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final AppInfo2 app = mData.get(position);
        holder.nombre.setText(app.label);
        holder.icono.setImageDrawable(app.icon);
        // A new listener is set on every bind, so a recycled holder opens the app now at its
        // position and not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter holds the application context, so the app starts in a new task.
                Intent i = mContext.getPackageManager().getLaunchIntentForPackage(app.name.toString());
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Looks up the icon and name views once per cell, so binding only sets their contents.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView icono;
        TextView nombre;

        public MyViewHolder(View itemView) {
            super(itemView);
            icono = itemView.findViewById(R.id.icono_app);
            nombre = itemView.findViewById(R.id.nombre_app);
        }
    }
}
