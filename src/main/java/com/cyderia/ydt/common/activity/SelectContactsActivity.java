/*
 * Lets the user tick up to ten phone contacts and returns them as a JSON string. onCreate wires
 * the list, the search box and the scroll header, then asks for READ_CONTACTS; onGranted loads
 * contacts through SystemCore into contactsCallback, while onDenied or a load error closes the
 * screen. allContacts holds the loaded list including its tip rows, shownContacts is the filtered
 * list backing ContactAdapter2, and selectFinish serializes the selected shown contacts for
 * getContacts to parse.
 */
package com.cyderia.ydt.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSON;
import com.cyderia.core.SystemCore;
import com.cyderia.core.listener.ActionListener;
import com.cyderia.data.module.Contact;
import com.cyderia.ydt.common.adapter.ContactAdapter2;
import com.cyderia.ydt.common.inject.AutoCreate;
import com.johan.image.picker.PermissionHelper;
import com.jyt.wlhy_client.R;

import java.util.ArrayList;
import java.util.List;

public class SelectContactsActivity extends BaseFinderActivity<SelectContactsViewFinder> implements TextWatcher, PermissionHelper.PermissionCallback {
    @AutoCreate
    public SystemCore systemCore;

    /**
     * shownContacts backs the adapter and is changed in place; allContacts stays null until
     * loading succeeds.
     */
    private List<Contact> shownContacts;
    private List<Contact> allContacts;
    private ContactAdapter2 contactAdapter;

    private int lastTopPosition = -1;

    private ActionListener<List<Contact>> contactsCallback = new ActionListener<List<Contact>>() {
        @Override
        public void onSuccess(List<Contact> contacts) {
            showContacts(contacts);
        }

        @Override
        public void onError(int errorCode, String errorText) {
            hideLoading();
            showToast("获取联系人失败");
            finish();
        }

        // Adds onto the list created in onCreate. Rows whose isTip is true come along and serve as
        // the headers that onScroll and afterTextChanged look for.
        private void showContacts(List<Contact> contacts) {
            hideLoading();
            allContacts = contacts; // 保存所有联系人
            shownContacts.addAll(allContacts); // 显示所有联系人
            contactAdapter.notifyDataSetChanged();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_contacts;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarWhite();
        viewFinder.titleView.setText("手机通讯录");
        viewFinder.searchView.addTextChangedListener(this);
        shownContacts = new ArrayList<>();
        contactAdapter = new ContactAdapter2(this, shownContacts);
        viewFinder.listView.setAdapter(contactAdapter);
        viewFinder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only selected rows in the current filter are counted, so the limit and the
                // button count refer to what is shown.
                int selectedCount = 0;
                for (Contact contact : shownContacts) {
                    if (contact.isSelected()) {
                        ++selectedCount;
                    }
                }
                Contact contact = shownContacts.get(position);
                // Header rows cannot be ticked.
                if (contact.isTip()) {
                    return;
                }
                // A new pick beyond ten is refused, but unticking is always allowed. With ten
                // ticked, tapping an eleventh shows the toast, while tapping a ticked one leaves
                // nine and the button reads 添加(9).
                if (contact.isSelected() == false && selectedCount >= 10) {
                    showToast("最多选择10个联系人");
                    return;
                }
                if (contact.isSelected()) {
                    contact.setSelected(false);
                    --selectedCount;
                } else {
                    contact.setSelected(true);
                    ++selectedCount;
                }
                contactAdapter.notifyDataSetChanged();
                viewFinder.finishButton.setText("添加(" + selectedCount + ")");
            }
        });
        viewFinder.listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (shownContacts.size() == 0) {
                    return;
                }
                if (lastTopPosition == firstVisibleItem) {
                    return;
                }
                Contact contact = null;
                // Walks back from the top visible row to the nearest header above it, so tipView
                // names the section currently at the top.
                while (firstVisibleItem >= 0) {
                    contact = shownContacts.get(firstVisibleItem);
                    if (contact.isTip()) {
                        break;
                    }
                    --firstVisibleItem;
                }
                if (contact == null) {
                    return;
                }
                viewFinder.tipView.setText(contact.name);
            }
        });
        // Loading waits for the grant; onRequestPermissionsResult forwards the outcome so that
        // onGranted or onDenied runs.
        PermissionHelper.requestPermissions(this, new String[]{"android.permission.READ_CONTACTS"}, this);
    }

    @Override
    public void onGranted(int requestCode, String... perms) {
        // The loading indicator is hidden by either branch of contactsCallback.
        showLoading();
        systemCore.loadContacts(contactsCallback);
    }

    @Override
    public void onDenied(int requestCode, String... perms) {
        showToast("没有获取通讯录权限");
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Untrimmed substring match on name or number; an empty keyword matches every contact and
        // brings back the letter headers, which are no contacts and match no keyword.
        if (allContacts == null) {
            return;
        }
        String keyword = viewFinder.searchView.getText().toString();
        shownContacts.clear();
        for (Contact contact : allContacts) {
            if (contact.isTip() ? keyword.isEmpty() : contact.name.contains(keyword) || contact.number.contains(keyword)) {
                shownContacts.add(contact);
            }
        }
        contactAdapter.notifyDataSetChanged();
    }

    public void selectFinish(View view) {
        List<Contact> selectedContacts = new ArrayList<>();
        for (Contact contact : shownContacts) {
            // Only rows in the current filter are collected, and tip rows are excluded.
            if (contact.isTip() || contact.isSelected() == false) {
                continue;
            }
            selectedContacts.add(contact);
        }
        // With nothing selected the screen closes without setResult, so the caller receives a
        // cancelled result.
        if (selectedContacts.size() == 0) {
            finish();
            return;
        }
        Intent data = new Intent();
        // Serialized with fastjson; getContacts parses it back into Contact objects.
        data.putExtra("contact_field", JSON.toJSONString(selectedContacts));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public static List<Contact> getContacts(Intent data) {
        return JSON.parseArray(data.getStringExtra("contact_field"), Contact.class);
    }
}
