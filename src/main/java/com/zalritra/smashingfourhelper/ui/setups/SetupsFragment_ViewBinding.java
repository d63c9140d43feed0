/*
 * Connects SetupsFragment's recyclerView field to the setup_list view found under the given source
 * view, and sets it back to null again in unbind.
 */
package com.zalritra.smashingfourhelper.ui.setups;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalritra.smashingfourhelper.R;

public class SetupsFragment_ViewBinding implements Unbinder {
  private SetupsFragment target;

  public SetupsFragment_ViewBinding(SetupsFragment target, View source) {
    this.target = target;

    // Fails with an error that names field 'recyclerView' if setup_list is missing or is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.setup_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SetupsFragment target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
