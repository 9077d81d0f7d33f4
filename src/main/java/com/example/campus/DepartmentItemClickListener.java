/*
 * Opens DetailContent for a tapped row of DepartmentClassContent's list, passing that row's detail
 * URL and title, plus the page title, as extras.
 */
package com.example.campus;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

final class DepartmentItemClickListener
  implements AdapterView.OnItemClickListener
{
  final DepartmentClassContent activity;

  DepartmentItemClickListener(DepartmentClassContent content)
  {
    this.activity = content;
  }

  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    Intent intent = new Intent();
    // The row position indexes urlItems directly, so list rows and urlItems entries must line up
    // one to one, and a row map missing either key throws on toString.
    intent.setClass(this.activity, DetailContent.class).putExtra("detail_url", ((Map)this.activity.urlItems.get(position)).get("detail_url").toString()).putExtra("detail_title", ((Map)this.activity.urlItems.get(position)).get("department_class_item_title").toString()).putExtra("_type", this.activity.pageTitle);
    // The row position also serves as the request code.
    this.activity.startActivityForResult(intent, position);
  }
}
