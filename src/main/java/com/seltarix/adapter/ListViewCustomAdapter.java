/*
 * Fills each contact row from two parallel arrays, showing the name and the number found at the
 * same position. A row view is inflated only when no recycled one is passed in, and its two
 * TextViews are kept in a ViewHolder stored in the view's tag. On reuse, getView just looks up the
 * holder and sets the two texts.
 */
package com.seltarix.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quanoren.R;

public class ListViewCustomAdapter extends BaseAdapter{

    // declare variables
    Activity context;
    LayoutInflater inflater;
    String[]contact_name, contact_numb;

    // constructor
    public ListViewCustomAdapter(Activity context, String[] contact_name,
                                 String[] contact_numb) {
        this.context = context;
        inflater = context.getLayoutInflater();
        this.contact_name = contact_name;
        this.contact_numb = contact_numb;
    }

    @Override
    public int getCount() {
        // The name array sets the row count, so the number array must be at least as long or
        // getView throws ArrayIndexOutOfBoundsException at the missing position.
        return contact_name.length;
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return no row data, so callers read the row's views instead, as
        // Activity_contactus does with the number TextView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {

            // find view
            convertView = inflater.inflate(R.layout.contactus_number, null);
            holder = new ViewHolder();

            holder.textviewname = (TextView) convertView
                    .findViewById(R.id.textcontactname);
            holder.textviewnumb = (TextView) convertView
                    .findViewById(R.id.textcontactnumber);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // set text to Views
        holder.textviewname.setText(contact_name[position]);
        holder.textviewnumb.setText(contact_numb[position]);
        return convertView;
    }

    private class ViewHolder {
        TextView textviewname, textviewnumb;

    }

}
