// Stand-in for Audience Network's ad listener.
package com.facebook.ads;

/**
 * a(ad) loaded, a(ad, error) failed, b(ad) clicked; c(ad) and d(ad) the other ad events.
 */
public interface o {

    void a(a ad);

    void a(a ad, c error);

    void b(a ad);

    void c(a ad);

    void d(a ad);
}
