package com.avast.android.batterysaver.app.help;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.avast.android.batterysaver.R;

import java.util.List;

/**
 * Each topic is one group whose single child holds the same topic's description and read-more
 * button.
 */
public class HelpTopicsAdapter extends BaseExpandableListAdapter {

    public interface OnTopicLinkListener {
        void onLinkSelected(String url);
    }

    private final List<HelpTopic> topics;

    private final OnTopicLinkListener listener;

    private final LayoutInflater inflater;

    public HelpTopicsAdapter(Activity activity, List<HelpTopic> topics, OnTopicLinkListener listener) {
        this.topics = topics;
        this.listener = listener;
        this.inflater = activity.getLayoutInflater();
    }

    /**
     * The child position is ignored because every group has exactly one child.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return topics.get(groupPosition);
    }

    /**
     * All ids are 0. This is consistent only because hasStableIds returns false.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final HelpTopic topic = (HelpTopic) getChild(groupPosition, childPosition);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_help_topic_details, parent, false);
        }

        TextView text = convertView.findViewById(R.id.help_topic_details_text);
        text.setText(topic.getDescription());

        View separator = convertView.findViewById(R.id.help_topic_details_separator);
        // The last group's child hides its separator; with 5 topics, that is group 4.
        separator.setVisibility(groupPosition == getGroupCount() - 1 ? View.INVISIBLE : View.VISIBLE);

        Button button = convertView.findViewById(R.id.help_topic_details_button);
        // The listener is set again on every bind because a recycled view would otherwise keep the
        // previous topic's link.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLinkSelected(topic.getLink());
                }
            }
        });

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return topics.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return topics.size();
    }

    @Override
    public void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
    }

    @Override
    public void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_item_help_topic_group, parent, false);
        }

        HelpTopic topic = (HelpTopic) getGroup(groupPosition);

        TextView title = convertView.findViewById(R.id.help_topic_group_title);
        title.setText(topic.getTitle());

        ImageView arrow = convertView.findViewById(R.id.help_topic_group_img_collapse);
        View separator = convertView.findViewById(R.id.help_topic_group_separator);

        // The group separator shows only under an expanded group, between the title and its
        // details.
        if (isExpanded) {
            arrow.setImageResource(R.drawable.ic_list_collapse);
            separator.setVisibility(View.VISIBLE);
        } else {
            arrow.setImageResource(R.drawable.ic_list_expand);
            separator.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * The details row itself does not react to selection; only its button does.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
