/*
 * Mutable set of int words with package-private fields and no methods, which the bitsliced
 * transforms read and overwrite directly. Each transform holds a reference to the same shared
 * instance, so a word written by one transform is what the next one reads. The order in which the
 * transforms run on it therefore decides the result. Nothing here clears or copies the words. They
 * start at 0 through Java's default field initialisation and afterwards keep whatever the last
 * transform left in them.
 */
package unnamed;

/**
 * The words that the bitsliced transforms (BitsliceRound, RoundTransform, SliceTransform,
 * StatePermutation, StateTransform) read and rewrite in place. Each transform holds one shared
 * instance; every field starts at 0.
 */
final class CipherState {
    /**
     * The single-letter fields, the two-letter fields and the reg, s and w numbered series are
     * plain words with no meaning enforced here. Which transform reads or writes each of them is
     * fixed only by the transforms' own code.
     */
    int A, a, aA, aa, aB, aC, ac, aD, ad, ae, aF, af, aG, ag, aH, ah, aI, ai, aJ, aj, aK, ak, aL;
    int al, aM, am, aN, an, aO, ao, aP, ap, aQ, aq, aR, ar, aS, as, aT, at, aU, au, aV, av, aW, aw;
    int aX, ax, aY, ay, aZ, az, B, b, bA, ba, bB, bb, bC, bc, bD, bd, bE, be, bF, bf, bG, bg, bH;
    int bh, bI, bi, bJ, bj, bK, bk, bL, bl, bM, bm, bN, bO, bo, bP, bp, bQ, bq, bR, br, bS, bs, bT;
    int bt, bU, bu, bV, bv, bW, bw, bX, bx, bY, by, bZ, bz, C, c, cA, ca, cB, cb, cC, cc, cD, cd;
    /**
     * The two-letter names do not cover every letter pair (cf follows cF with no ce, and cs and cw
     * are absent), so do not assume a name exists from its neighbours.
     */
    int cE, cF, cf, cG, cg, cH, ch, cI, ci, cJ, cj, cK, ck, cL, cM, cm, cn, co, cp, cq, cr, ct, cu;
    int cv, cx, cy, cz, D, d, E, e, F, G, g, H, h, I, i, J, j, K, k, L, l, M, m, N, n, O, o, P, p;
    int Q, q, R, r, S, s, T, t, U, u, V, v, W, w, X, x, Y, y, Z, z, reg1, reg2, reg3, reg4, reg5;
    int reg6, reg7, reg8, reg9, reg10, reg11, reg12, reg13, reg14, reg15, reg16, reg17, reg18;
    int reg19, reg20, reg21, reg22, reg23, reg24, reg25, reg26, reg27, reg28, reg29, reg30, reg31;
    int reg32, reg33, reg34, reg35, reg36, reg37, reg38, reg39, reg40, reg41, reg42, reg43, reg44;
    int reg45, reg46, reg47, reg48, reg49, reg50, reg51, reg52, reg53, reg54, reg55, reg56, reg57;
    int reg58, reg59, reg60, reg61, reg62, reg63, reg64, reg65, reg66, reg67, reg68, reg69, reg70;
    int reg71, reg72, reg73, reg74, reg75, reg76, reg77, reg78, reg79, reg80, reg81, reg82, reg83;
    int reg84, reg85, reg86, reg87, reg88, reg89, reg90, reg91, reg92, reg93, reg94, reg95, reg96;
    int reg97, reg98, reg99, reg100, reg101, reg102, reg103, reg104, reg105, reg106, reg107, reg108;
    int reg109, reg110, reg111, reg112, reg113, reg114, reg115, reg116, reg117, reg118, reg119;
    int reg120, reg121, reg122, reg123, reg124, reg125, reg126, reg127, reg128, reg129, reg130;
    int reg131, reg132, reg133, reg134, reg135, reg136, reg137, reg138, reg139, reg140, reg141;
    int reg142, reg143, reg144, reg145, reg146, reg147, reg148, reg149, reg150, reg151, reg152;
    /**
     * The s series skips some numbers, such as s5 and s20, while reg runs from reg1 to reg154 and
     * w from w0 to w164 without gaps.
     */
    int reg153, reg154, s0, s1, s2, s3, s4, s6, s7, s8, s9, s10, s11, s12, s13, s14, s15, s16, s17;
    int s18, s19, s21, s22, s23, s24, s25, s26, s27, s29, s30, s31, s32, s33, s34, s35, s36, s37;
    int s38, s39, s40, s41, s42, s43, s44, s45, s46, s47, s48, s50, s51, s52, s53, s54, s55, s56;
    int s57, s58, s59, s60, s61, s62, s63, s64, s65, s66, s67, s68, s69, s70, s71, s72, s73, s74;
    int s75, s76, s77, s78, s79, s80, s81, s82, s83, s85, s86, s87, s88, s89, s90, s91, s92, s93;
    int s94, s95, s96, s97, s98, s99, s100, s101, s102, s103, s104, s105, s106, s107, s108, s109;
    int s110, s111, s112, s113, s114, s115, s116, s117, s118, s119, s120, s121, s122, s124, s125;
    int s126, s127, s128, s129, s130, s131, s132, s133, s134, s136, s137, s138, s139, s140, s141;
    int s142, s143, s144, s145, s146, s147, s148, s149, s150, s151, s152, s153, s154, s155, s156;
    int s157, s158, s159, s160, s161, s162, s163, s164, s165, s166, s167, s168, s169, s170, s171;
    int s172, s173, s174, s175, s176, s177, s178, s179, s180, s181, s182, s183, s184, s185, s186;
    int s187, s188, w0, w1, w2, w3, w4, w5, w6, w7, w8, w9, w10, w11, w12, w13, w14, w15, w16, w17;
    int w18, w19, w20, w21, w22, w23, w24, w25, w26, w27, w28, w29, w30, w31, w32, w33, w34, w35;
    int w36, w37, w38, w39, w40, w41, w42, w43, w44, w45, w46, w47, w48, w49, w50, w51, w52, w53;
    int w54, w55, w56, w57, w58, w59, w60, w61, w62, w63, w64, w65, w66, w67, w68, w69, w70, w71;
    int w72, w73, w74, w75, w76, w77, w78, w79, w80, w81, w82, w83, w84, w85, w86, w87, w88, w89;
    int w90, w91, w92, w93, w94, w95, w96, w97, w98, w99, w100, w101, w102, w103, w104, w105, w106;
    int w107, w108, w109, w110, w111, w112, w113, w114, w115, w116, w117, w118, w119, w120, w121;
    int w122, w123, w124, w125, w126, w127, w128, w129, w130, w131, w132, w133, w134, w135, w136;
    int w137, w138, w139, w140, w141, w142, w143, w144, w145, w146, w147, w148, w149, w150, w151;
    int w152, w153, w154, w155, w156, w157, w158, w159, w160, w161, w162, w163, w164;
}
