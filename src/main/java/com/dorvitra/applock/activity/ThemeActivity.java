/*
 * Fragment that shows twelve theme thumbnails in a grid and marks the one whose index equals the
 * saved current theme. ThemeAdapter inflates a row for each cell, caches its views in a ViewHolder
 * and attaches a ThemeApplyClickListener carrying the cell's position. That listener saves the new
 * index and asks the adapter to redraw. The adapter reads preferences from the enclosing fragment,
 * which sets them in onViewCreated.
 */
package com.dorvitra.applock.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.dorvitra.applock.R;
import com.dorvitra.applock.util.MyPreferences;

public class ThemeActivity extends Fragment {

    public MyPreferences preferences;


    public class ThemeAdapter extends BaseAdapter {
        public static final int DEFAULT_FLAG = 0;
        // Enclosing fragment, reached from the click listener
        final ThemeActivity themeActivity = ThemeActivity.this;
        /**
         * Position i shows themeDrawables[i], and the array length sets getCount, so adding a
         * drawable here adds a cell.
         */
        public final int[] themeDrawables = {
                R.drawable.ic_theme_1, R.drawable.ic_theme_2, R.drawable.ic_theme_3,
                R.drawable.ic_theme_4, R.drawable.ic_theme_5, R.drawable.ic_theme_6,
                R.drawable.ic_theme_7, R.drawable.ic_theme_8, R.drawable.ic_theme_9,
                R.drawable.ic_theme_10, R.drawable.ic_theme_11, R.drawable.ic_theme_12};
    
    	/**
    	 * Indexed by the same position as themeDrawables, so it needs at least as many entries;
    	 * every entry is the same checked drawable.
    	 */
    	public final int[] checkedIcons = {R.drawable.ic_theme_checked, R.drawable.ic_theme_checked,
                R.drawable.ic_theme_checked, R.drawable.ic_theme_checked,
                R.drawable.ic_theme_checked, R.drawable.ic_theme_checked,
                R.drawable.ic_theme_checked, R.drawable.ic_theme_checked,
                R.drawable.ic_theme_checked, R.drawable.ic_theme_checked,
                R.drawable.ic_theme_checked, R.drawable.ic_theme_checked};

    
    	@Override
        public int getCount() {
            return themeDrawables.length;
        }

        @Override
        public Object getItem(int position) {
            // The item is the position itself, boxed as an Integer, because the data is just the
            // array index.
            return position;
        }

    
    	@Override
        public long getItemId(int position) {
            return position;
        }

    
    	@Override
        public View getView(final int position, View convertView, ViewGroup parent) {
    
    		ViewHolder viewHolder;
    
    		// Inflation and findViewById run only for a new cell; a recycled convertView brings
    		// back its ViewHolder through its tag.
    		if (convertView == null) {
    
    			viewHolder = new ViewHolder();
    
    			convertView = LayoutInflater.from(ThemeActivity.this.getActivity()).inflate(R.layout.v3_theme_row, parent, false);
    
    			viewHolder.themeImage = convertView.findViewById(R.id.themeView);
    
    			viewHolder.parentLayout = convertView.findViewById(R.id.parentTheme);
    
    			viewHolder.checkedIcon = convertView.findViewById(R.id.iv_checked);
    
    			convertView.setTag(viewHolder);
    
    		} else {
    
    			viewHolder = (ViewHolder) convertView.getTag();
    
    		}
    
    		viewHolder.themeImage.setImageResource(themeDrawables[position]);
    
    		// Visibility is set in both branches because a recycled cell may still show the check
    		// mark from the position it held before.
    		if (position == ThemeActivity.this.preferences.getCurrentTheme()){
    
    			viewHolder.checkedIcon.setVisibility(View.VISIBLE);
    
    		} else {
    
    			viewHolder.checkedIcon.setVisibility(View.GONE);
    
    		}
    
    		// A new listener is bound on each call, so a recycled cell's click applies its current
    		// position rather than the one it was first created for.
    		viewHolder.parentLayout.setOnClickListener(new
                ThemeApplyClickListener(this,viewHolder,position));
    
    		return convertView;
    
    	}
    }

    
    public static class ViewHolder {
    
    	public ImageView themeImage;
    
    	public ImageView checkedIcon;
    
    	public ConstraintLayout parentLayout;
    
    }

    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.v3_theme_activity, container, false);

        final GridView gridView = view.findViewById(R.id.gridView);

        gridView.setAdapter(new ThemeAdapter());

        return view;
    }

    


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated runs right after onCreateView returns and before the grid lays out its
        // cells, so getView finds preferences already set.
        if (preferences == null)
            preferences = MyPreferences.getInstance(getContext());
    }

}
