/*
 * Connects StyleItemDetailFragment to the views of its inflated layout and later disconnects it.
 * The constructor looks up each view by id in the given root and stores it straight into the
 * fragment's fields, so the fragment can use them once construction returns. unbind clears the
 * same fields and may run only once. A view that is absent or of the wrong class makes
 * construction fail with an IllegalStateException whose message names the field.
 */
package com.evnenix.ui.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnenix.R;
import com.evnenix.ui.views.GridStyleListView;

public class StyleItemDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private StyleItemDetailFragment target;

  /**
   * Every lookup is required, so the layout passed as source must contain all listed ids; the
   * quoted text such as field 'brandName' only goes into the error message, and the class argument
   * is the type the view is cast to.
   */
  public StyleItemDetailFragment_ViewBinding(StyleItemDetailFragment target, View source) {
    this.target = target;

    target.brandName = Utils.findRequiredViewAsType(source, R.id.brand_name, "field 'brandName'", TextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.itemDescriptionOpenIcon = Utils.findRequiredViewAsType(source, R.id.item_description_open_icon, "field 'itemDescriptionOpenIcon'", ImageView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.brandContainer = Utils.findRequiredViewAsType(source, R.id.brand_container, "field 'brandContainer'", LinearLayout.class);
    target.parentBrand = Utils.findRequiredViewAsType(source, R.id.parentBrand, "field 'parentBrand'", TextView.class);
    target.nestBrand = Utils.findRequiredViewAsType(source, R.id.nestBrand, "field 'nestBrand'", TextView.class);
    target.childBrand = Utils.findRequiredViewAsType(source, R.id.childBrand, "field 'childBrand'", TextView.class);
    target.categoryContainer = Utils.findRequiredViewAsType(source, R.id.category_container, "field 'categoryContainer'", LinearLayout.class);
    target.parentCategory = Utils.findRequiredViewAsType(source, R.id.parentCategory, "field 'parentCategory'", TextView.class);
    target.nestCategory = Utils.findRequiredViewAsType(source, R.id.nestCategory, "field 'nestCategory'", TextView.class);
    target.childCategory = Utils.findRequiredViewAsType(source, R.id.childCategory, "field 'childCategory'", TextView.class);
    // The material, accessories and maker id containers are held only as ViewGroup, so any layout
    // container class is accepted for these ids.
    target.materialContainer = Utils.findRequiredViewAsType(source, R.id.material_container, "field 'materialContainer'", ViewGroup.class);
    target.material = Utils.findRequiredViewAsType(source, R.id.material, "field 'material'", TextView.class);
    target.accesoriesContainer = Utils.findRequiredViewAsType(source, R.id.accessories_container, "field 'accesoriesContainer'", ViewGroup.class);
    target.accessories = Utils.findRequiredViewAsType(source, R.id.accessories, "field 'accessories'", TextView.class);
    target.makerPidContainer = Utils.findRequiredViewAsType(source, R.id.maker_pid_container, "field 'makerPidContainer'", ViewGroup.class);
    target.makerPid = Utils.findRequiredViewAsType(source, R.id.maker_pid, "field 'makerPid'", TextView.class);
    target.sizeOpenIcon = Utils.findRequiredViewAsType(source, R.id.size_open_icon, "field 'sizeOpenIcon'", ImageView.class);
    // The id size fills sizeList while size_layout fills sizeGroup further down; field names do
    // not follow the ids, so match them by id when editing the layout.
    target.sizeList = Utils.findRequiredViewAsType(source, R.id.size, "field 'sizeList'", LinearLayout.class);
    target.wearsText = Utils.findRequiredViewAsType(source, R.id.wears_text, "field 'wearsText'", TextView.class);
    // Four lists (wears, recommends, staffRecommends, checks) use GridStyleListView, and each is
    // paired with a heading TextView bound on the line before it.
    target.wears = Utils.findRequiredViewAsType(source, R.id.wears, "field 'wears'", GridStyleListView.class);
    target.recommendsText = Utils.findRequiredViewAsType(source, R.id.recommends_text, "field 'recommendsText'", TextView.class);
    target.recommends = Utils.findRequiredViewAsType(source, R.id.recommends, "field 'recommends'", GridStyleListView.class);
    target.staffText = Utils.findRequiredViewAsType(source, R.id.staff_text, "field 'staffText'", TextView.class);
    target.staffRecommends = Utils.findRequiredViewAsType(source, R.id.staff_recommends, "field 'staffRecommends'", GridStyleListView.class);
    target.checkText = Utils.findRequiredViewAsType(source, R.id.check_text, "field 'checkText'", TextView.class);
    target.checks = Utils.findRequiredViewAsType(source, R.id.checks, "field 'checks'", GridStyleListView.class);
    target.colorText = Utils.findRequiredViewAsType(source, R.id.color_text, "field 'colorText'", TextView.class);
    target.itemSearch = Utils.findRequiredViewAsType(source, R.id.item_search, "field 'itemSearch'", ConstraintLayout.class);
    target.colorRecyclerView = Utils.findRequiredViewAsType(source, R.id.color_recycler_view, "field 'colorRecyclerView'", RecyclerView.class);
    target.sizeGroup = Utils.findRequiredViewAsType(source, R.id.size_layout, "field 'sizeGroup'", LinearLayout.class);
    target.itemCheckList = Utils.findRequiredViewAsType(source, R.id.item_check_list, "field 'itemCheckList'", TextView.class);
    target.categoryList = Utils.findRequiredViewAsType(source, R.id.category_list, "field 'categoryList'", TextView.class);
  }

  /**
   * Releases the view references so the fragment no longer points at a destroyed view hierarchy.
   */
  @Override
  public void unbind() {
    StyleItemDetailFragment target = this.target;
    // A second call finds target already null and throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder forgets the fragment first; after this, the fragment's view fields and this
    // object no longer refer to each other.
    this.target = null;

    // Each field set in the constructor is reset to null here; a field added there must be added
    // here as well, or the fragment keeps holding that view after unbind.
    target.brandName = null;
    target.itemName = null;
    target.price = null;
    target.itemDescriptionOpenIcon = null;
    target.description = null;
    target.brandContainer = null;
    target.parentBrand = null;
    target.nestBrand = null;
    target.childBrand = null;
    target.categoryContainer = null;
    target.parentCategory = null;
    target.nestCategory = null;
    target.childCategory = null;
    target.materialContainer = null;
    target.material = null;
    target.accesoriesContainer = null;
    target.accessories = null;
    target.makerPidContainer = null;
    target.makerPid = null;
    target.sizeOpenIcon = null;
    target.sizeList = null;
    target.wearsText = null;
    target.wears = null;
    target.recommendsText = null;
    target.recommends = null;
    target.staffText = null;
    target.staffRecommends = null;
    target.checkText = null;
    target.checks = null;
    target.colorText = null;
    target.itemSearch = null;
    target.colorRecyclerView = null;
    target.sizeGroup = null;
    target.itemCheckList = null;
    target.categoryList = null;
  }
}
