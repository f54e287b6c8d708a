// Stand-in for CrystalRangeSeekbar's change listener: told the selected range each time it
// changes.
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
