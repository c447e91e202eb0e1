/*
 * Shows security settings as a two-column grid of child entries grouped under section headers.
 * onCreate sets up the list and posts a request. Its result goes to ClientSecurityListObserver and
 * its errors to ClientSecurityListErrorAction, each holding this activity. bindSecurities flattens
 * each top-level entry's children into securityList and records, for each entry, the index where
 * its children begin, so the header adapter can place the headers. A tapped entry opens either a
 * nested list or a detail page, chosen by its type.
 */
package com.cydetra.todayDating.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cydetra.todayDating.R;
import com.cydetra.todayDating.Injector.ViewId;
import com.cydetra.todayDating.adapter.Section;
import com.cydetra.todayDating.adapter.SectionDataSource;
import com.cydetra.todayDating.adapter.SectionHeaderAdapter;
import com.cydetra.todayDating.listener.ItemClickCallback;
import com.cydetra.todayDating.listener.ItemTouchHandler;
import com.cydetra.todayDating.model.ClientSecurity;
import com.cydetra.todayDating.network.ApiClient;
import com.cydetra.todayDating.network.RxSchedulers;
import com.cydetra.todayDating.util.ArrayUtil;

import java.util.ArrayList;
import java.util.List;

public class ClientSecurityListActivity extends BaseActivity implements ItemClickCallback {

    /* Protected Variables */
    protected List<ClientSecurity> securityList;
    /**
     * Created anew on each bindSecurities call and set on the list, replacing any earlier adapter.
     */
    protected SectionHeaderAdapter adapter;

    /* UI Component */
    @ViewId(id = R.id.security_list)
    protected RecyclerView recyclerView;

    public static void start(BaseActivity activity) {
        activity.startActivity(new Intent(activity, ClientSecurityListActivity.class));
    }

    /* Lifecycle */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentWithSwipeBack(R.layout.activity_list, null);
        setToolbarTitle(getString(R.string.text_setting_security_title));

        // Setup security list
        recyclerView.addOnItemTouchListener(new ItemTouchHandler(getApplicationContext(), this));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.addItemDecoration(new com.cydetra.todayDating.rely.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(this)
                .color(getResources().getColor(R.color.drawable_divider))
                .showLastDivider().build());
        /* Start Display */
        pShowStateMasker(1);

        // Start requesting
        ApiClient.getClientService()
                .postClientSecurity(1)
                .compose(RxSchedulers.ioMainTransformer())
                .subscribe(new ClientSecurityListObserver(this),
                        new ClientSecurityListErrorAction(this));
    }

    /* Action */
    protected final void bindSecurities(List<ClientSecurity> securities) {
        // One slot per top-level entry, indexed like the input, so a null entry leaves its slot
        // null.
        Section[] sections = new Section[securities.size()];
        securityList = new ArrayList<>();

        // Layout
        for (int i = 0, offset = 0, size = securities.size(); i < size; i++) {
            ClientSecurity security = securities.get(i);
            if (security == null) {
                continue;
            }

            // The section starts at the count of children already added. Example: entry A with 3
            // children and entry B with 2 give A offset 0 and B offset 3, and securityList ends
            // with 5 items.
            sections[i] = new Section(offset, security.name);
            if (!ArrayUtil.isEmpty(security.list)) {
                // offset grows by each child added, so null children shift no later section start.
                for (int o = 0, sub = security.list.size(); o < sub; o++) {
                    ClientSecurity subsecurity = security.list.get(o);
                    if (subsecurity == null) {
                        continue;
                    }

                    securityList.add(subsecurity);
                    offset++;
                }
            }
        }

        // Layout display
        SectionDataSource dataSource = new SectionDataSource();
        // Only the children are items; the parents appear only as section headers.
        dataSource.setItems(securityList);

        // Layout display
        adapter = new SectionHeaderAdapter(getApplicationContext(),
                R.layout.view_section_dark, recyclerView, dataSource);
        adapter.setSections(sections);
        recyclerView.setAdapter(adapter);
    }

    /* Callback */
    @Override
    public void onItemClick(View view, int position) {
        // The clicked row's tag is cast to its ClientSecurity; a row whose tag is null is ignored.
        ClientSecurity security = (ClientSecurity) view.getTag();
        if (security == null) {
            return;
        }

        switch (security.type) {
            case 2:
                // A type 2 entry with no children falls through to case 3 and opens the detail
                // page; types other than 2 and 3 do nothing.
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
