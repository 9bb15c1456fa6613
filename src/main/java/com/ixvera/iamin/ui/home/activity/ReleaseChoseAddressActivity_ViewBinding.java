/*
 * Binds the address-picker activity's place list, map view and search box from its layout into the
 * activity's fields, and clears them again on unbind. The one-argument constructor searches the
 * window's decor view, and the two-argument one searches any root it is given. Each lookup is
 * required, so a missing or wrongly typed view fails while the binding is built.
 */
package com.ixvera.iamin.ui.home.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.ixvera.iamin.R;

public class ReleaseChoseAddressActivity_ViewBinding implements Unbinder {
  private ReleaseChoseAddressActivity target;

  @UiThread
  public ReleaseChoseAddressActivity_ViewBinding(ReleaseChoseAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseChoseAddressActivity_ViewBinding(ReleaseChoseAddressActivity target, View source) {
    this.target = target;

    target.rvPos = Utils.findRequiredViewAsType(source, R.id.rv_pos, "field 'rvPos'", RecyclerView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseChoseAddressActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPos = null;
    target.mapView = null;
    target.edt_search = null;
  }
}
