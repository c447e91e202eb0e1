/*
 * Shows the children of one security entry, passed in through the intent, as a single-column list
 * under that entry's name. Taps follow the same type rules as the top-level list, so a type 2
 * entry with children opens another instance of this activity one level deeper.
 */
package com.cydetra.todayDating.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.adapter.ClientSecurityAdapter;
import com.cydetra.todayDating.listener.ItemClickCallback;
import com.cydetra.todayDating.listener.ItemTouchHandler;
import com.cydetra.todayDating.model.ClientSecurity;
import com.cydetra.todayDating.util.ArrayUtil;

public class ClientSecuritySecondaryActivity extends BaseActivity implements ItemClickCallback {

    /* Protected Variables */
    protected ClientSecurity security;
    protected ClientSecurityAdapter adapter;

    /* UI Component */
    @ViewId(id = R.id.security_list)
    protected RecyclerView recyclerView;
    @ViewId(id = R.id.security_title)
    protected TextView titleView;

    public static void start(BaseActivity activity, ClientSecurity security) {
        Intent intent = new Intent(activity, ClientSecuritySecondaryActivity.class);
        // Stored as a serializable extra under "security", the key onCreate reads back.
        intent.putExtra("security", security);
        activity.startActivity(intent);
    }

    /* Lifecycle */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        security = (ClientSecurity) getSerializableArg("security");
        // Without the entry there is nothing to show, so the screen closes before any layout is
        // set.
        if (security == null) {
            finish();
            return;
        }

        setContentWithSwipeBack(R.layout.activity_list_secondary, null);
        setToolbarTitle(getString(R.string.text_setting_security_title));
        titleView.setText(security.name);

        adapter = new ClientSecurityAdapter();
        // Rows come from the entry's children; getSecurity below looks them up by the same
        // position.
        adapter.setSecurities(security.list);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(new ItemTouchHandler(getApplicationContext(), this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new com.cydetra.todayDating.rely.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.drawable_divider))
                .showLastDivider().build());
    }

    /* Callback */
    @Override
    public void onItemClick(View view, int position) {
        // Looked up by adapter position, unlike the top-level list, which reads the row's tag.
        ClientSecurity security = adapter.getSecurity(position);
        if (security == null) {
            return;
        }

        switch (security.type) {
            case 2:
                // Without children a type 2 entry falls through to the detail page, as in the
                // top-level list.
                if (!ArrayUtil.isEmpty(security.list)) {
                    ClientSecuritySecondaryActivity.start(this, security);
                    return;
                }
            case 3:
                ClientSecurityDetailActivity.startFromActivity(this, security);
                return;
        }
    }

    @Override
    public void onItemLongPress(View view, int position) {

    }
}
