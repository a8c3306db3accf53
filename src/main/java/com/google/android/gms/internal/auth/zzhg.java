/*
 * Implements zzhi's typed reads and writes of a value in an object at a long position. Doubles and
 * floats are stored as their long or int bit patterns through the inherited zza and converted back
 * on read. Booleans go through one of two zzhj helpers, and the static flag zzhj.zza chooses which
 * one.
 */
package com.google.android.gms.internal.auth;

import sun.misc.Unsafe;

final class zzhg extends zzhi {
    zzhg(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final double zza(Object obj, long j) {
        // zzd writes doubleToLongBits, so any NaN that is written reads back as the canonical NaN.
        return Double.longBitsToDouble(zza.getLong(obj, j));
    }

    @Override
    public final float zzb(Object obj, long j) {
        return Float.intBitsToFloat(zza.getInt(obj, j));
    }

    @Override
    public final void zzc(Object obj, long j, boolean z) {
        if (zzhj.zza) {
            zzhj.access$7500(obj, j, z);
        } else {
            zzhj.access$7600(obj, j, z);
        }
    }

    @Override
    public final void zzd(Object obj, long j, double d) {
        zza.putLong(obj, j, Double.doubleToLongBits(d));
    }

    @Override
    public final void zze(Object obj, long j, float f) {
        zza.putInt(obj, j, Float.floatToIntBits(f));
    }

    @Override
    public final boolean zzf(Object obj, long j) {
        if (zzhj.zza) {
            return zzhj.zzq(obj, j);
        }
        return zzhj.zzr(obj, j);
    }
}
