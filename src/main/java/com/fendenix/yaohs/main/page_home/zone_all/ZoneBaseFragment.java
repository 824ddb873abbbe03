/*
 * Empty abstract parent for the zone fragments, adding nothing to BaseXFragment.
 */
package com.fendenix.yaohs.main.page_home.zone_all;

import com.fendenix.yaohs.base.BaseXFragment;

public abstract class ZoneBaseFragment extends BaseXFragment {
}
