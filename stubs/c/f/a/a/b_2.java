// Stand-in for CrystalRangeSeekbar's final value listener (obfuscated c.f.a.a.b_2): told the
// selected range when the user lets go of a thumb.
package c.f.a.a;

public interface b_2 {
    void a(Number minValue, Number maxValue);
}
