// Stand-in for CrystalRangeSeekbar's change listener (obfuscated c.f.a.a.a_2): told the selected
// range each time it changes.
package c.f.a.a;

public interface a_2 {
    void a(Number minValue, Number maxValue);
}
