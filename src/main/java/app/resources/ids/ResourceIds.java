/*
 * Holds a fixed table of named int constants and int arrays, and declares no methods, so callers
 * only read its static fields and need no call order. The scalar constants are compile-time
 * constants, and the Java compiler copies each one into every class that reads it. The arrays are
 * built once, in textual order, when the class is first initialized, and every reader then shares
 * them through their fields. Many scalar names hold the same number, and several arrays repeat
 * each other's contents, so neither a number nor an array's contents leads back to a single name.
 */
package app.resources.ids;

/**
 * The class is abstract and declares no constructor, so new ResourceIds() does not compile. All
 * members are static and are read through the class name. A subclass would not get copies of the
 * fields; it would see the same shared ones.
 */
public abstract class ResourceIds {
    /**
     * A public static final int set from a constant expression is a compile-time constant, so
     * ID_A0 and its siblings are copied as numbers into the classes that use them. Changing a
     * value here has no effect on those classes until they are recompiled too. Reading one of
     * these constants also does not on its own start initialization of ResourceIds, so the arrays
     * further down are not built by such a read.
     */
    public static final int ID_A0 = 2;
    public static final int ID_A1 = 3;
    public static final int ID_A3 = 4;
    /**
     * ID_A5 is 0, and so are ID_F5, ID_G, ID_H5 and ID_L5, among others. These constants are valid
     * case labels, but two names with the same number cannot both label cases in one switch
     * statement, because the compiler rejects the duplicate label. Such a switch can name only one
     * of them for each value.
     */
    public static final int ID_A5 = 0;
    /**
     * ID_A6 holds 2, the same number as ID_A0 and ID_I, so a test such as value == ID_A6 is also
     * true for a value taken from either of the others. Code that maps a number back to a name has
     * to choose which of the equal names it returns.
     */
    public static final int ID_A6 = 2;
    /**
     * The digit-7 names from ID_A7 through ID_Z7 rise by one per letter, starting at 10. Tracing
     * it: ID_A7 is 10, ID_B7 is 11, and ID_Z7, twenty-five letters on, is 35.
     */
    public static final int ID_A7 = 10;
    /**
     * The digit-8 uppercase names rise by one from 64 at ID_A8 to 71 at ID_H8, where the run ends.
     * These are the largest scalar values in the class.
     */
    public static final int ID_A8 = 64;
    /**
     * Names that share a digit advance by one per letter within their run. ID_A0 is 2, ID_B0 is 3
     * and ID_C0 is 4, up to ID_Z0 at 27. Every value is written out by hand, so renumbering one
     * entry shifts none of its neighbours.
     */
    public static final int ID_B0 = 3;
    public static final int ID_B1 = 4;
    public static final int ID_B3 = 6;
    public static final int ID_B6 = 3;
    public static final int ID_B7 = 11;
    public static final int ID_B8 = 65;
    public static final int ID_C0 = 4;
    public static final int ID_C1 = 5;
    public static final int ID_C3 = 7;
    public static final int ID_C6 = 4;
    public static final int ID_C7 = 12;
    public static final int ID_C8 = 66;
    public static final int ID_D0 = 5;
    public static final int ID_D1 = 6;
    public static final int ID_D3 = 8;
    public static final int ID_D6 = 5;
    public static final int ID_D7 = 13;
    public static final int ID_D8 = 67;
    public static final int ID_E0 = 6;
    public static final int ID_E1 = 7;
    public static final int ID_E3 = 9;
    public static final int ID_E6 = 6;
    public static final int ID_E7 = 14;
    public static final int ID_E8 = 68;
    public static final int ID_F0 = 7;
    public static final int ID_F1 = 8;
    /**
     * ID_F5 is 0 while ID_E3 just above is 9 and ID_F6 below is 7. Neighbouring lines in this
     * listing belong to different runs, so the value on one line says nothing about the next.
     */
    public static final int ID_F5 = 0;
    public static final int ID_F6 = 7;
    public static final int ID_F7 = 15;
    public static final int ID_F8 = 69;
    /**
     * Names without a digit form their own short runs, each starting at 0. ID_G through ID_R count
     * 0 to 11, ID_W through ID_Z count 0 to 3, ID_l through ID_t count 0 to 8, and ID_w through
     * ID_y count 0 to 2. Because of this, ID_G, ID_W, ID_l and ID_w are all 0.
     */
    public static final int ID_G = 0;
    public static final int ID_G0 = 8;
    public static final int ID_G1 = 9;
    public static final int ID_G3 = 0;
    public static final int ID_G6 = 8;
    public static final int ID_G7 = 16;
    public static final int ID_G8 = 70;
    public static final int ID_H = 1;
    public static final int ID_H0 = 9;
    public static final int ID_H1 = 10;
    public static final int ID_H3 = 1;
    public static final int ID_H5 = 0;
    public static final int ID_H6 = 9;
    public static final int ID_H7 = 17;
    public static final int ID_H8 = 71;
    public static final int ID_I = 2;
    public static final int ID_I0 = 10;
    public static final int ID_I1 = 11;
    public static final int ID_I3 = 2;
    public static final int ID_I6 = 10;
    public static final int ID_I7 = 18;
    public static final int ID_J = 3;
    public static final int ID_J0 = 11;
    public static final int ID_J1 = 12;
    public static final int ID_J3 = 3;
    public static final int ID_J6 = 11;
    public static final int ID_J7 = 19;
    /**
     * ID_J8 starts again at 0 after ID_H8 holds 71, and the new run goes on with ID_K8 at 1 and
     * ID_L8 at 2. Within one digit, the alphabetical order of the names does not match the order
     * of their values.
     */
    public static final int ID_J8 = 0;
    public static final int ID_K = 4;
    public static final int ID_K0 = 12;
    public static final int ID_K1 = 13;
    public static final int ID_K3 = 4;
    public static final int ID_K6 = 12;
    public static final int ID_K7 = 20;
    public static final int ID_K8 = 1;
    public static final int ID_L = 5;
    public static final int ID_L0 = 13;
    public static final int ID_L1 = 14;
    public static final int ID_L3 = 5;
    public static final int ID_L5 = 0;
    public static final int ID_L6 = 13;
    public static final int ID_L7 = 21;
    public static final int ID_L8 = 2;
    public static final int ID_M = 6;
    public static final int ID_M0 = 14;
    public static final int ID_M1 = 15;
    public static final int ID_M3 = 6;
    public static final int ID_M5 = 1;
    public static final int ID_M6 = 14;
    public static final int ID_M7 = 22;
    public static final int ID_N = 7;
    public static final int ID_N0 = 15;
    public static final int ID_N1 = 16;
    public static final int ID_N3 = 7;
    /**
     * ID_N4 begins a run that climbs by one per letter to ID_Z4 at 12. Among the lowercase names
     * the digit 4 starts again at 0 several times, at ID_f4, ID_i4, ID_m4, ID_q4 and ID_v4, so the
     * same digit does not mean one continuous sequence.
     */
    public static final int ID_N4 = 0;
    public static final int ID_N5 = 2;
    public static final int ID_N6 = 15;
    public static final int ID_N7 = 23;
    public static final int ID_O = 8;
    public static final int ID_O0 = 16;
    public static final int ID_O1 = 17;
    public static final int ID_O3 = 8;
    public static final int ID_O4 = 1;
    public static final int ID_O5 = 3;
    public static final int ID_O6 = 16;
    public static final int ID_O7 = 24;
    public static final int ID_P = 9;
    public static final int ID_P0 = 17;
    public static final int ID_P1 = 18;
    public static final int ID_P3 = 9;
    public static final int ID_P4 = 2;
    public static final int ID_P5 = 4;
    public static final int ID_P6 = 17;
    public static final int ID_P7 = 25;
    public static final int ID_Q = 10;
    public static final int ID_Q0 = 18;
    public static final int ID_Q1 = 19;
    /**
     * The digit-2 names form several short runs. ID_Q2 through ID_V2 count 0 to 5, ID_X2 through
     * ID_Z2 count 0 to 2, and ID_l2, ID_p2 and ID_u2 each start again at 0.
     */
    public static final int ID_Q2 = 0;
    public static final int ID_Q4 = 3;
    public static final int ID_Q5 = 5;
    public static final int ID_Q6 = 18;
    public static final int ID_Q7 = 26;
    public static final int ID_R = 11;
    public static final int ID_R0 = 19;
    public static final int ID_R1 = 20;
    public static final int ID_R2 = 1;
    public static final int ID_R4 = 4;
    public static final int ID_R5 = 6;
    public static final int ID_R6 = 19;
    public static final int ID_R7 = 27;
    public static final int ID_S0 = 20;
    public static final int ID_S1 = 21;
    public static final int ID_S2 = 2;
    /**
     * Runs also skip numbers. ID_W3 is 4 but ID_X3 is 6, and ID_n3 is 16 but ID_o3 is 19. One
     * constant therefore cannot be computed from another by adding an offset: ID_W3 + 2 equals
     * ID_X3, not ID_W3 + 1.
     */
    public static final int ID_S3 = 0;
    public static final int ID_S4 = 5;
    public static final int ID_S5 = 7;
    public static final int ID_S6 = 20;
    public static final int ID_S7 = 28;
    public static final int ID_T0 = 21;
    public static final int ID_T1 = 22;
    public static final int ID_T2 = 3;
    public static final int ID_T3 = 1;
    public static final int ID_T4 = 6;
    public static final int ID_T5 = 8;
    public static final int ID_T6 = 21;
    public static final int ID_T7 = 29;
    public static final int ID_U0 = 22;
    public static final int ID_U1 = 23;
    public static final int ID_U2 = 4;
    public static final int ID_U3 = 2;
    public static final int ID_U4 = 7;
    public static final int ID_U5 = 9;
    public static final int ID_U6 = 22;
    public static final int ID_U7 = 30;
    public static final int ID_V0 = 23;
    public static final int ID_V2 = 5;
    public static final int ID_V3 = 3;
    public static final int ID_V4 = 8;
    public static final int ID_V6 = 23;
    public static final int ID_V7 = 31;
    /**
     * ID_W is 0 and ID_X is 1, which equal ID_W1 and ID_X1 just below. A lookup keyed by value
     * would merge each of these pairs into one entry.
     */
    public static final int ID_W = 0;
    public static final int ID_W0 = 24;
    /**
     * The digit-1 uppercase run ends at ID_U1 with 23, and ID_W1 starts again at 0. The lowercase
     * names continue from ID_a1 at 28 through ID_j1 at 37, then jump to 39 at ID_k1. The digit 1
     * restarts at 0 once more at ID_q1, ID_t1 and ID_x1.
     */
    public static final int ID_W1 = 0;
    public static final int ID_W3 = 4;
    public static final int ID_W4 = 9;
    public static final int ID_W6 = 24;
    public static final int ID_W7 = 32;
    public static final int ID_X = 1;
    public static final int ID_X0 = 25;
    public static final int ID_X1 = 1;
    public static final int ID_X2 = 0;
    public static final int ID_X3 = 6;
    public static final int ID_X4 = 10;
    public static final int ID_X5 = 2;
    public static final int ID_X6 = 25;
    public static final int ID_X7 = 33;
    public static final int ID_Y = 2;
    public static final int ID_Y0 = 26;
    public static final int ID_Y2 = 1;
    public static final int ID_Y3 = 7;
    public static final int ID_Y4 = 11;
    public static final int ID_Y5 = 3;
    public static final int ID_Y6 = 26;
    public static final int ID_Y7 = 34;
    public static final int ID_Z = 3;
    public static final int ID_Z0 = 27;
    public static final int ID_Z2 = 2;
    public static final int ID_Z3 = 8;
    public static final int ID_Z4 = 12;
    public static final int ID_Z5 = 4;
    public static final int ID_Z7 = 35;
    /**
     * The lowercase digit-0 names rise from 4 at ID_a0 to 21 at ID_r0, then ID_s0 jumps to 23 and
     * ID_y0 starts again at 0. They overlap the uppercase digit-0 run: ID_a0 and ID_C0 are both 4.
     */
    public static final int ID_a0 = 4;
    public static final int ID_a1 = 28;
    public static final int ID_a3 = 3;
    public static final int ID_a4 = 9;
    public static final int ID_a5 = 13;
    public static final int ID_a6 = 5;
    /**
     * ID_a7 starts a run at 0 that reaches 10 at ID_k7. After that ID_l7 is 12 and ID_m7 is 14, so
     * two numbers are skipped. Later, ID_o7 and ID_q7 are both 0, and ID_r7 through ID_z7 count on
     * from 1 to 9.
     */
    public static final int ID_a7 = 0;
    /**
     * The lowercase digit-8 names run without a gap from 36 at ID_a8 to 59 at ID_x8. ID_y8 then
     * holds 62 and ID_z8 holds 63, just below the 64 held by ID_A8.
     */
    public static final int ID_a8 = 36;
    public static final int ID_b0 = 5;
    public static final int ID_b1 = 29;
    public static final int ID_b3 = 4;
    public static final int ID_b4 = 10;
    public static final int ID_b5 = 14;
    public static final int ID_b6 = 6;
    public static final int ID_b7 = 1;
    public static final int ID_b8 = 37;
    public static final int ID_c0 = 6;
    public static final int ID_c1 = 30;
    public static final int ID_c3 = 5;
    public static final int ID_c5 = 15;
    public static final int ID_c7 = 2;
    public static final int ID_c8 = 38;
    public static final int ID_d0 = 7;
    public static final int ID_d1 = 31;
    public static final int ID_d3 = 6;
    public static final int ID_d5 = 16;
    public static final int ID_d7 = 3;
    public static final int ID_d8 = 39;
    public static final int ID_e0 = 8;
    public static final int ID_e1 = 32;
    public static final int ID_e3 = 7;
    public static final int ID_e5 = 17;
    public static final int ID_e7 = 4;
    public static final int ID_e8 = 40;
    public static final int ID_f0 = 9;
    public static final int ID_f1 = 33;
    public static final int ID_f3 = 8;
    /**
     * ID_f4 and ID_f6 are both 0, and so is ID_f4's neighbour ID_i4 further down, so the same
     * letter does not give a distinct value across digits. The digit-6 lowercase run goes from
     * ID_f6 at 0 to ID_o6 at 9.
     */
    public static final int ID_f4 = 0;
    public static final int ID_f5 = 18;
    public static final int ID_f6 = 0;
    public static final int ID_f7 = 5;
    public static final int ID_f8 = 41;
    public static final int ID_g0 = 10;
    public static final int ID_g1 = 34;
    public static final int ID_g3 = 9;
    public static final int ID_g4 = 1;
    public static final int ID_g5 = 19;
    public static final int ID_g6 = 1;
    public static final int ID_g7 = 6;
    public static final int ID_g8 = 42;
    public static final int ID_h0 = 11;
    public static final int ID_h1 = 35;
    public static final int ID_h3 = 10;
    public static final int ID_h5 = 20;
    public static final int ID_h6 = 2;
    public static final int ID_h7 = 7;
    public static final int ID_h8 = 43;
    public static final int ID_i0 = 12;
    public static final int ID_i1 = 36;
    public static final int ID_i3 = 11;
    public static final int ID_i4 = 0;
    public static final int ID_i5 = 21;
    public static final int ID_i6 = 3;
    public static final int ID_i7 = 8;
    public static final int ID_i8 = 44;
    public static final int ID_j0 = 13;
    public static final int ID_j1 = 37;
    public static final int ID_j3 = 12;
    public static final int ID_j4 = 1;
    public static final int ID_j5 = 22;
    public static final int ID_j6 = 4;
    public static final int ID_j7 = 9;
    public static final int ID_j8 = 45;
    public static final int ID_k0 = 14;
    public static final int ID_k1 = 39;
    public static final int ID_k3 = 13;
    public static final int ID_k5 = 23;
    public static final int ID_k6 = 5;
    public static final int ID_k7 = 10;
    public static final int ID_k8 = 46;
    /**
     * ID_l, ID_l2 and ID_m4 are all 0, while ID_l3 is 14 and ID_l5 is 24. Names that differ only
     * in their digit can be far apart or exactly equal.
     */
    public static final int ID_l = 0;
    public static final int ID_l0 = 15;
    public static final int ID_l1 = 40;
    public static final int ID_l2 = 0;
    public static final int ID_l3 = 14;
    public static final int ID_l5 = 24;
    public static final int ID_l6 = 6;
    public static final int ID_l7 = 12;
    public static final int ID_l8 = 47;
    public static final int ID_m = 1;
    public static final int ID_m0 = 16;
    public static final int ID_m1 = 41;
    public static final int ID_m2 = 1;
    public static final int ID_m3 = 15;
    public static final int ID_m4 = 0;
    public static final int ID_m5 = 25;
    public static final int ID_m6 = 7;
    public static final int ID_m7 = 14;
    public static final int ID_m8 = 48;
    public static final int ID_n = 2;
    public static final int ID_n0 = 17;
    public static final int ID_n3 = 16;
    public static final int ID_n4 = 1;
    public static final int ID_n5 = 26;
    public static final int ID_n6 = 8;
    public static final int ID_n8 = 49;
    public static final int ID_o = 3;
    public static final int ID_o0 = 18;
    public static final int ID_o3 = 19;
    public static final int ID_o4 = 2;
    public static final int ID_o5 = 27;
    public static final int ID_o6 = 9;
    public static final int ID_o7 = 0;
    public static final int ID_o8 = 50;
    public static final int ID_p = 4;
    public static final int ID_p0 = 19;
    /**
     * The lowercase digit-5 run climbs from 13 at ID_a5 to 27 at ID_o5, but ID_p5 is 30, so 28 and
     * 29 are not used in this run. The run then continues through ID_t5 at 34.
     */
    public static final int ID_p2 = 0;
    public static final int ID_p3 = 20;
    public static final int ID_p5 = 30;
    public static final int ID_p8 = 51;
    public static final int ID_q = 5;
    public static final int ID_q0 = 20;
    public static final int ID_q1 = 0;
    public static final int ID_q3 = 21;
    public static final int ID_q4 = 0;
    public static final int ID_q5 = 31;
    public static final int ID_q7 = 0;
    public static final int ID_q8 = 52;
    public static final int ID_r = 6;
    public static final int ID_r0 = 21;
    public static final int ID_r1 = 1;
    public static final int ID_r4 = 1;
    public static final int ID_r5 = 32;
    public static final int ID_r7 = 1;
    public static final int ID_r8 = 53;
    public static final int ID_s = 7;
    public static final int ID_s0 = 23;
    public static final int ID_s3 = 0;
    public static final int ID_s4 = 2;
    public static final int ID_s5 = 33;
    public static final int ID_s7 = 2;
    public static final int ID_s8 = 54;
    public static final int ID_t = 8;
    public static final int ID_t1 = 0;
    public static final int ID_t3 = 1;
    public static final int ID_t5 = 34;
    public static final int ID_t7 = 3;
    public static final int ID_t8 = 55;
    public static final int ID_u1 = 1;
    public static final int ID_u2 = 0;
    public static final int ID_u3 = 2;
    public static final int ID_u7 = 4;
    public static final int ID_u8 = 56;
    public static final int ID_v1 = 2;
    public static final int ID_v2 = 1;
    public static final int ID_v3 = 3;
    public static final int ID_v4 = 0;
    public static final int ID_v7 = 5;
    public static final int ID_v8 = 57;
    public static final int ID_w = 0;
    public static final int ID_w2 = 2;
    public static final int ID_w4 = 1;
    public static final int ID_w7 = 6;
    public static final int ID_w8 = 58;
    public static final int ID_x = 1;
    public static final int ID_x1 = 0;
    public static final int ID_x3 = 1;
    public static final int ID_x4 = 2;
    public static final int ID_x7 = 7;
    public static final int ID_x8 = 59;
    public static final int ID_y = 2;
    /**
     * ID_y0 and ID_y6 are both 0 and ID_z0 and ID_z6 are both 1, so at the end of the listing
     * several digits start again at the same low numbers.
     */
    public static final int ID_y0 = 0;
    public static final int ID_y1 = 1;
    public static final int ID_y3 = 2;
    public static final int ID_y4 = 3;
    public static final int ID_y6 = 0;
    public static final int ID_y7 = 8;
    /**
     * ID_y8 is 62 even though ID_x8 above is 59. The numbers 60 and 61 are not held by any digit-8
     * name in this class.
     */
    public static final int ID_y8 = 62;
    public static final int ID_z0 = 1;
    public static final int ID_z1 = 2;
    public static final int ID_z3 = 3;
    public static final int ID_z4 = 4;
    public static final int ID_z6 = 1;
    public static final int ID_z7 = 9;
    public static final int ID_z8 = 63;
    /**
     * The final modifier on these array fields fixes only which array each field points to. Any
     * code that reads a field can still assign its elements, and every other reader then sees the
     * change. ATTRS_a has 29 entries, so its positions run from 0 to 28: ATTRS_a[0] is 2130968644,
     * ATTRS_a[28] is 2130969736, and ATTRS_a[29] throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] ATTRS_a = new int[] {2130968644, 2130968651, 2130968652, 2130968861, 2130968862, 2130968863, 2130968864, 2130968865, 2130968866, 2130968913, 2130968932, 2130968933, 2130968965, 2130969084, 2130969092, 2130969098, 2130969099, 2130969103, 2130969122, 2130969144, 2130969267, 2130969397, 2130969445, 2130969455, 2130969456, 2130969587, 2130969591, 2130969722, 2130969736};
    /**
     * ATTRS_b has a single entry, so its only valid position is 0. The same number also opens
     * ATTRS_f2, ATTRS_K2 and ATTRS_M4, and each of those is a separate array object.
     */
    public static final int[] ATTRS_b = new int[] {16842931};
    public static final int[] ATTRS_c = new int[] {16843071};
    /**
     * ATTRS_d has length 0. A loop over it runs zero times, and any index, 0 included, throws
     * ArrayIndexOutOfBoundsException. Code that reads ATTRS_d[0] without checking the length fails
     * at once.
     */
    public static final int[] ATTRS_d = new int[0];
    public static final int[] ATTRS_e = new int[] {2130968644, 2130968651, 2130968795, 2130969084, 2130969591, 2130969736};
    /**
     * The entries here are written in ascending order. If code looks them up with
     * Arrays.binarySearch, the result is defined only while that order holds, so a new entry has
     * to go in its sorted place.
     */
    public static final int[] ATTRS_f = new int[] {2130968993, 2130969128};
    /**
     * Entries from the lower range of numbers come before those from the higher range, so the
     * ascending order holds across the whole array: 16842994 at position 0 comes before 2130968710
     * at position 1.
     */
    public static final int[] ATTRS_g = new int[] {16842994, 2130968710, 2130968713, 2130969256, 2130969257, 2130969393, 2130969522, 2130969530};
    /**
     * ATTRS_h and ATTRS_r6 hold the same six numbers in the same order, but each is created with
     * its own new, so ATTRS_h == ATTRS_r6 is false while Arrays.equals(ATTRS_h, ATTRS_r6) is true.
     * Writing into one leaves the other unchanged.
     */
    public static final int[] ATTRS_h = new int[] {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * 16843161 is the last entry of ATTRS_i, the first entry of ATTRS_j and the only entry of
     * ATTRS_s6. Its position is 1, 0 and 0 in those arrays, so a position found in one array
     * cannot be used to index another.
     */
    public static final int[] ATTRS_i = new int[] {16842960, 16843161};
    public static final int[] ATTRS_j = new int[] {16843161, 16843849, 16843850, 16843851};
    public static final int[] ATTRS_k = new int[] {16842964, 16843919, 16844096, 2130968965, 2130968994, 2130969245, 2130969246, 2130969247, 2130969577};
    public static final int[] ATTRS_u = new int[] {2130969568, 2130969569, 2130969573, 2130969574};
    public static final int[] ATTRS_v = new int[] {2130969241, 2130969242, 2130969243};
    /**
     * ATTRS_z is empty like ATTRS_d, but the two are distinct objects. ATTRS_z == ATTRS_d is
     * false, while Arrays.equals(ATTRS_z, ATTRS_d) is true.
     */
    public static final int[] ATTRS_z = new int[0];
    public static final int[] ATTRS_A = new int[] {16843033, 2130969557, 2130969719, 2130969720};
    public static final int[] ATTRS_B = new int[] {16843074, 2130969715, 2130969716, 2130969717};
    public static final int[] ATTRS_C = new int[] {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] ATTRS_D = new int[] {16842804, 2130968638, 2130968639, 2130968640, 2130968641, 2130968642, 2130968945, 2130968946, 2130968947, 2130968948, 2130968950, 2130968951, 2130968952, 2130968953, 2130968969, 2130969026, 2130969062, 2130969071, 2130969170, 2130969249, 2130969633, 2130969688};
    /**
     * Reading this field, or any other array field, for the first time starts initialization of
     * the class. That initialization builds every array here in textual order, from ATTRS_a down
     * to ATTRS_U8, so the longest arrays cost their full setup even when only a small one is read.
     */
    public static final int[] ATTRS_E = new int[] {16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968614, 2130968616, 2130968617, 2130968618, 2130968619, 2130968636, 2130968681, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968715, 2130968716, 2130968742, 2130968753, 2130968808, 2130968809, 2130968810, 2130968812, 2130968813, 2130968814, 2130968815, 2130968834, 2130968836, 2130968847, 2130968876, 2130968929, 2130968930, 2130968931, 2130968935, 2130968940, 2130968957, 2130968958, 2130968962, 2130968963, 2130968964, 2130969098, 2130969116, 2130969252, 2130969253, 2130969254, 2130969255, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969422, 2130969423, 2130969424, 2130969444, 2130969446, 2130969465, 2130969467, 2130969468, 2130969469, 2130969495, 2130969496, 2130969497, 2130969498, 2130969549, 2130969550, 2130969598, 2130969656, 2130969658, 2130969659, 2130969660, 2130969662, 2130969663, 2130969664, 2130969665, 2130969676, 2130969677, 2130969739, 2130969740, 2130969742, 2130969743, 2130969781, 2130969795, 2130969796, 2130969797, 2130969798, 2130969799, 2130969800, 2130969801, 2130969802, 2130969803, 2130969804};
    public static final int[] ATTRS_F = new int[] {2130968645, 2130968655, 2130968656, 2130968658, 2130968659, 2130968660, 2130969100, 2130969101, 2130969323, 2130969403, 2130969779, 2130969780};
    public static final int[] ATTRS_S = new int[] {16843065, 2130969089, 2130969123, 2130969337, 2130969515, 2130969517, 2130969753, 2130969756, 2130969761};
    public static final int[] ATTRS_T = new int[] {2130968615, 2130968653, 2130968965, 2130969012, 2130969013, 2130969014, 2130969015, 2130969016, 2130969017, 2130969018, 2130969093, 2130969333, 2130969396, 2130969415, 2130969417, 2130969418, 2130969479};
    public static final int[] ATTRS_U = new int[] {16843072, 2130968851, 2130969138};
    public static final int[] ATTRS_V = new int[] {16843039, 16843040, 16843840, 2130968653, 2130968667, 2130968668, 2130968669, 2130968670, 2130968671, 2130968673, 2130968674, 2130968675, 2130968676, 2130969078, 2130969272, 2130969273, 2130969274, 2130969415, 2130969417, 2130969418, 2130969421, 2130969502, 2130969510, 2130969514};
    public static final int[] ATTRS_t0 = new int[] {2130968620};
    public static final int[] ATTRS_u0 = new int[] {2130969464, 2130969513};
    public static final int[] ATTRS_v0 = new int[] {16843071, 16843072, 2130968719, 2130968720, 2130968721, 2130968723, 2130968724, 2130968725, 2130968867, 2130968868, 2130968870, 2130968871, 2130968873};
    public static final int[] ATTRS_w0 = new int[] {16843016, 2130968739, 2130968740, 2130968741};
    public static final int[] ATTRS_x0 = new int[] {16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968745, 2130968746, 2130968750, 2130968751, 2130968754, 2130968755, 2130968756, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968769, 2130968770, 2130968771, 2130968773, 2130968788, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968794, 2130968982, 2130969090, 2130969104, 2130969108, 2130969481, 2130969502, 2130969510, 2130969519, 2130969678, 2130969693};
    public static final int[] ATTRS_n1 = new int[] {2130968744, 2130968765, 2130968766, 2130968767, 2130969499, 2130969531, 2130969532};
    public static final int[] ATTRS_o1 = new int[] {2130969124, 2130969126, 2130969127};
    public static final int[] ATTRS_p1 = new int[] {2130968784, 2130968787};
    public static final int[] ATTRS_s1 = new int[] {2130968785, 2130969303, 2130969500};
    public static final int[] ATTRS_w1 = new int[] {2130968799, 2130968800, 2130968801, 2130968874, 2130968996, 2130968997, 2130968998, 2130968999, 2130969000, 2130969001, 2130969002, 2130969003, 2130969011, 2130969073, 2130969326, 2130969489, 2130969491, 2130969578, 2130969722, 2130969724, 2130969725, 2130969732, 2130969735, 2130969738};
    public static final int[] ATTRS_V1 = new int[] {2130969179, 2130969180};
    public static final int[] ATTRS_Y1 = new int[] {16843173, 16843551, 16844359, 2130968621, 2130969166};
    public static final int[] ATTRS_Z1 = new int[] {16843015, 2130968707, 2130968717, 2130968718};
    /**
     * ATTRS_a2, ATTRS_b2, ATTRS_d2 and ATTRS_I2 hold long stretches of the same consecutive
     * numbers, yet each is its own array. A change meant for all of them has to be made to each
     * literal separately.
     */
    public static final int[] ATTRS_a2 = new int[] {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968624, 2130968627, 2130968662, 2130968663, 2130968664, 2130968738, 2130968856, 2130968857, 2130968944, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969080, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969239, 2130969244, 2130969387, 2130969388, 2130969430, 2130969437, 2130969442, 2130969459, 2130969460, 2130969461, 2130969764, 2130969766, 2130969768, 2130969786};
    public static final int[] ATTRS_b2 = new int[] {16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968662, 2130968663, 2130968664, 2130968738, 2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968853, 2130968856, 2130968857, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969080, 2130969173, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969239, 2130969240, 2130969244};
    public static final int[] ATTRS_c2 = new int[] {2130968859, 2130969441};
    public static final int[] ATTRS_d2 = new int[] {16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968624, 2130968627, 2130968662, 2130968663, 2130968664, 2130968738, 2130968852, 2130968856, 2130968857, 2130968928, 2130968944, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969080, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969223, 2130969224, 2130969225, 2130969226, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969239, 2130969244, 2130969387, 2130969388, 2130969430, 2130969437, 2130969442, 2130969461, 2130969766, 2130969768};
    public static final int[] ATTRS_e2 = new int[] {2130969165, 2130969576};
    public static final int[] ATTRS_f2 = new int[] {16842931, 2130969176, 2130969177, 2130969178, 2130969227, 2130969237, 2130969238};
    public static final int[] ATTRS_g2 = new int[] {2130968634, 2130968907, 2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968914, 2130968915, 2130968916, 2130969335};
    public static final int[] ATTRS_h2 = new int[] {2130968632, 2130968633, 2130968661, 2130968807, 2130968949, 2130969077, 2130969548, 2130969699};
    public static final int[] ATTRS_i2 = new int[] {2130968965};
    public static final int[] ATTRS_j2 = new int[] {2130968798, 2130968965, 2130969004, 2130969005, 2130969090, 2130969519, 2130969523};
    public static final int[] ATTRS_k2 = new int[] {2130968665, 2130968666};
    public static final int[] ATTRS_n2 = new int[] {16842766, 2130968653, 2130968654, 2130968680, 2130968965, 2130968982, 2130969019, 2130969020, 2130969090, 2130969102, 2130969325, 2130969451, 2130969481, 2130969502, 2130969510, 2130969519, 2130969775};
    public static final int[] ATTRS_o2 = new int[] {2130968665};
    public static final int[] ATTRS_q2 = new int[] {2130969155, 2130969250};
    public static final int[] ATTRS_r2 = new int[] {2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069};
    public static final int[] ATTRS_s2 = new int[] {16844082, 16844083, 16844095, 16844143, 16844144, 2130969061, 2130969070, 2130969071, 2130969072, 2130969773};
    public static final int[] ATTRS_t2 = new int[] {16843017, 16843264, 2130969075};
    public static final int[] ATTRS_x2 = new int[] {16842755, 16842960, 16842961};
    public static final int[] ATTRS_y2 = new int[] {16842755, 16842961};
    /**
     * ATTRS_z2 has 12 entries, all from the lower range, from 16843165 at position 0 to 16844051
     * at position 11. The numbers are not consecutive, so the gap between two entries says nothing
     * about how far apart their positions are.
     */
    public static final int[] ATTRS_z2 = new int[] {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] ATTRS_A2 = new int[] {16843173, 16844052};
    public static final int[] ATTRS_B2 = new int[] {2130968623, 2130968677, 2130968701, 2130968875, 2130968904, 2130969117, 2130969118, 2130969119, 2130969120, 2130969413, 2130969483, 2130969485, 2130969486, 2130969788};
    /**
     * All seven entries of ATTRS_C2 also appear, in the same order, inside ATTRS_V, but positions
     * in ATTRS_C2 start at 0. Tracing it: 2130969272 is ATTRS_C2[0], but it is ATTRS_V[14], after
     * ATTRS_V's first fourteen entries.
     */
    public static final int[] ATTRS_C2 = new int[] {2130969272, 2130969273, 2130969274, 2130969415, 2130969417, 2130969418, 2130969421};
    public static final int[] ATTRS_D2 = new int[] {16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968906, 2130969076, 2130969387, 2130969389, 2130969764, 2130969766, 2130969768};
    /**
     * ATTRS_E2 and ATTRS_G2 both have 21 entries and match in positions 0 to 15. They differ only
     * at the tail: position 16 holds 2130969790 in ATTRS_E2 but 2130969789 in ATTRS_G2, and every
     * later position is also shifted by one, ending with 2130969794 in ATTRS_E2 and 2130969793 in
     * ATTRS_G2.
     */
    public static final int[] ATTRS_E2 = new int[] {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968906, 2130969076, 2130969387, 2130969389, 2130969766, 2130969768, 2130969790, 2130969791, 2130969792, 2130969793, 2130969794};
    public static final int[] ATTRS_F2 = new int[] {2130968906, 2130968944, 2130969076, 2130969163, 2130969389, 2130969430, 2130969432, 2130969433, 2130969434, 2130969435, 2130969533, 2130969766};
    public static final int[] ATTRS_G2 = new int[] {16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968906, 2130969076, 2130969387, 2130969389, 2130969766, 2130969768, 2130969789, 2130969790, 2130969791, 2130969792, 2130969793};
    public static final int[] ATTRS_H2 = new int[] {2130969076, 2130969389, 2130969390, 2130969391, 2130969405, 2130969407, 2130969408, 2130969770, 2130969771, 2130969772, 2130969783, 2130969784, 2130969785};
    public static final int[] ATTRS_I2 = new int[] {16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968662, 2130968663, 2130968664, 2130968738, 2130968856, 2130968857, 2130969080, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969239, 2130969244, 2130969324, 2130969329, 2130969336, 2130969340};
    public static final int[] ATTRS_J2 = new int[] {16842927, 16842948, 16843046, 16843047, 16843048, 2130968933, 2130968938, 2130969331, 2130969518};
    public static final int[] ATTRS_K2 = new int[] {16842931, 16842996, 16842997, 16843137};
    public static final int[] ATTRS_L2 = new int[] {2130969121, 2130969125};
    /**
     * ATTRS_M2 holds two adjacent numbers, 16843436 and 16843437, at positions 0 and 1. Like every
     * array here, its length is fixed when it is created and cannot grow.
     */
    public static final int[] ATTRS_M2 = new int[] {16843436, 16843437};
    public static final int[] ATTRS_N2 = new int[] {2130968646, 2130968647, 2130968648, 2130968649};
    public static final int[] ATTRS_O2 = new int[] {2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280};
    public static final int[] ATTRS_P2 = new int[] {16843296, 16843916, 2130969526, 2130969527, 2130969528, 2130969529};
    public static final int[] ATTRS_W2 = new int[] {16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968653, 2130968654, 2130968892, 2130968965, 2130969103, 2130969105, 2130969106, 2130969107, 2130969109, 2130969110, 2130969481, 2130969502, 2130969510, 2130969579, 2130969580, 2130969737};
    public static final int[] ATTRS_r3 = new int[] {16842766, 2130968743, 2130969499, 2130969532};
    public static final int[] ATTRS_w3 = new int[] {16843277, 2130968917, 2130968918, 2130968919, 2130968920, 2130969402, 2130969466, 2130969805, 2130969806, 2130969807};
    public static final int[] ATTRS_F3 = new int[] {16843191, 16843192, 16843193, 16843194, 2130969136, 2130969148, 2130969149, 2130969156, 2130969157, 2130969161};
    public static final int[] ATTRS_Q3 = new int[] {16843237, 2130968722, 2130968745, 2130968747, 2130968748, 2130968749, 2130968750, 2130969481, 2130969502, 2130969510, 2130969570, 2130969579, 2130969580};
    public static final int[] ATTRS_R3 = new int[] {16843015, 2130968707, 2130968709, 2130968711, 2130968712, 2130968717, 2130968737, 2130968752, 2130968983, 2130968990, 2130969777};
    public static final int[] ATTRS_c4 = new int[] {2130969571, 2130969572};
    public static final int[] ATTRS_d4 = new int[] {2130968934, 2130968936, 2130968937, 2130968939, 2130969171};
    public static final int[] ATTRS_e4 = new int[] {2130968717, 2130969777};
    /**
     * ATTRS_h4 holds the pair 2130969502 and 2130969510, and the same two numbers also sit side by
     * side inside ATTRS_V5, ATTRS_W5, ATTRS_e6 and ATTRS_n2, at a different position in each of
     * them.
     */
    public static final int[] ATTRS_h4 = new int[] {2130969502, 2130969510};
    public static final int[] ATTRS_k4 = new int[] {2130969703, 2130969704, 2130969705, 2130969757, 2130969758, 2130969759};
    /**
     * ATTRS_l4 and ATTRS_p4 share their last two entries, 16844159 and 2130969249, and differ only
     * at position 0, where they hold 16843958 and 16842804.
     */
    public static final int[] ATTRS_l4 = new int[] {16843958, 16844159, 2130969249};
    public static final int[] ATTRS_p4 = new int[] {16842804, 16844159, 2130969249};
    public static final int[] ATTRS_t4 = new int[] {2130968786, 2130969164};
    public static final int[] ATTRS_u4 = new int[] {2130969268, 2130969270, 2130969396, 2130969588, 2130969723};
    public static final int[] ATTRS_A4 = new int[] {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * ATTRS_B4 has 23 entries: thirteen from the lower range at positions 0 to 12, followed by ten
     * from the higher range at positions 13 to 22. ATTRS_B4[12] is 16843375 and ATTRS_B4[13] is
     * 2130968591.
     */
    public static final int[] ATTRS_B4 = new int[] {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968622, 2130968860, 2130969109, 2130969110, 2130969404, 2130969516, 2130969745};
    public static final int[] ATTRS_C4 = new int[] {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969450, 2130969581};
    public static final int[] ATTRS_D4 = new int[] {2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346};
    public static final int[] ATTRS_E4 = new int[] {2130968624, 2130968627, 2130968944, 2130969386, 2130969388, 2130969430, 2130969459, 2130969460, 2130969461, 2130969766};
    public static final int[] ATTRS_F4 = new int[] {2130969406, 2130969409};
    public static final int[] ATTRS_G4 = new int[] {2130968630, 2130968905, 2130969173, 2130969347, 2130969387, 2130969520};
    public static final int[] ATTRS_H4 = new int[] {2130968921, 2130969174};
    public static final int[] ATTRS_I4 = new int[] {2130969630, 2130969631, 2130969632};
    public static final int[] ATTRS_J4 = new int[] {16843093, 16843097, 16843173, 2130969271, 2130969502};
    public static final int[] ATTRS_K4 = new int[] {2130968653, 2130968965, 2130969134, 2130969135, 2130969140, 2130969141, 2130969145, 2130969146, 2130969147, 2130969159, 2130969160, 2130969161, 2130969169, 2130969332};
    public static final int[] ATTRS_L4 = new int[] {2130969083, 2130969143, 2130969334, 2130969415, 2130969421};
    public static final int[] ATTRS_M4 = new int[] {16842931, 16842964, 16842973, 16843039, 2130968683, 2130968936, 2130968937, 2130968955, 2130968965, 2130969083, 2130969135, 2130969137, 2130969139, 2130969140, 2130969141, 2130969142, 2130969147, 2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969158, 2130969161, 2130969162, 2130969332, 2130969502, 2130969510, 2130969582, 2130969583, 2130969584, 2130969585, 2130969746};
    public static final int[] ATTRS_u5 = new int[] {2130968783, 2130969629};
    public static final int[] ATTRS_v5 = new int[] {2130968635, 2130968941, 2130968942, 2130968943, 2130969248, 2130969320, 2130969328, 2130969392, 2130969400, 2130969411, 2130969482, 2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969749, 2130969750, 2130969751};
    public static final int[] ATTRS_w5 = new int[] {16843126, 16843465, 2130969412};
    /**
     * ATTRS_x5 has one entry. The same holds for ATTRS_c, ATTRS_t0, ATTRS_i2, ATTRS_o2, ATTRS_E5,
     * ATTRS_G5, ATTRS_z5, ATTRS_s6, ATTRS_t6, ATTRS_v6, ATTRS_n7 and ATTRS_T8, so for each of them
     * only position 0 is valid.
     */
    public static final int[] ATTRS_x5 = new int[] {2130969567};
    public static final int[] ATTRS_y5 = new int[] {16842972, 16843551, 2130969215, 2130969387, 2130969786};
    public static final int[] ATTRS_z5 = new int[] {2130969303};
    public static final int[] ATTRS_B5 = new int[] {2130969338, 2130969778};
    public static final int[] ATTRS_C5 = new int[] {2130969414, 2130969420};
    public static final int[] ATTRS_D5 = new int[] {16842948, 16842987, 16842993, 2130969021, 2130969022, 2130969023, 2130969024, 2130969025, 2130969175, 2130969480, 2130969547, 2130969558};
    public static final int[] ATTRS_E5 = new int[] {2130969129};
    public static final int[] ATTRS_G5 = new int[] {2130968672};
    public static final int[] ATTRS_I5 = new int[] {16842804, 16843087, 16843088, 2130968922, 2130968924, 2130968965, 2130969074, 2130969091, 2130969396, 2130969579, 2130969580, 2130969721};
    public static final int[] ATTRS_J5 = new int[] {16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968625, 2130968626, 2130968637, 2130968788, 2130968850, 2130968923, 2130969079, 2130969083, 2130969091, 2130969111, 2130969172, 2130969462, 2130969463, 2130969492, 2130969493, 2130969494, 2130969586, 2130969595, 2130969776, 2130969787};
    public static final int[] ATTRS_K5 = new int[] {2130968887, 2130968888, 2130968889, 2130968890, 2130968891, 2130968893, 2130968894, 2130968895, 2130968896, 2130968897};
    public static final int[] ATTRS_V5 = new int[] {2130968867, 2130968868, 2130968869, 2130968870, 2130968871, 2130968872, 2130968873, 2130969502, 2130969510, 2130969579, 2130969580};
    public static final int[] ATTRS_W5 = new int[] {16843039, 16843040, 16843840, 2130968653, 2130968667, 2130968886, 2130969502, 2130969510};
    public static final int[] ATTRS_c6 = new int[] {16842766, 16842788, 16843078, 16843486, 16843487, 2130969081, 2130969082, 2130969167, 2130969168, 2130969339, 2130969535, 2130969536, 2130969537, 2130969538, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969701, 2130969702, 2130969706, 2130969707, 2130969708, 2130969712, 2130969713, 2130969714, 2130969718, 2130969753, 2130969754, 2130969755, 2130969760};
    public static final int[] ATTRS_d6 = new int[] {2130969544, 2130969545, 2130969546};
    public static final int[] ATTRS_e6 = new int[] {16843039, 2130968612, 2130968628, 2130968650, 2130968653, 2130968654, 2130968965, 2130969321, 2130969502, 2130969510};
    public static final int[] ATTRS_p6 = new int[] {16842930, 16843126, 16843131, 16843362, 2130969445};
    public static final int[] ATTRS_q6 = new int[] {16842960, 2130968858};
    public static final int[] ATTRS_r6 = new int[] {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] ATTRS_s6 = new int[] {16843161};
    public static final int[] ATTRS_t6 = new int[] {2130968925};
    public static final int[] ATTRS_u6 = new int[] {16843044, 16843045, 16843074, 2130969521, 2130969551, 2130969596, 2130969597, 2130969599, 2130969709, 2130969710, 2130969711, 2130969752, 2130969762, 2130969763};
    /**
     * The only entry of ATTRS_v6, 2130969777, is also the last entry of ATTRS_e4 and ATTRS_R3. It
     * sits at position 1 in ATTRS_e4 and position 10 in ATTRS_R3.
     */
    public static final int[] ATTRS_v6 = new int[] {2130969777};
    public static final int[] ATTRS_w6 = new int[] {16842754, 16842994, 16843087};
    /**
     * ATTRS_x6 covers the numbers from 2130969600 to 2130969628 but leaves out 2130969622 and
     * 2130969625, so it has 27 entries rather than 29. A position cannot be worked out as value
     * minus 2130969600 beyond the first gap: 2130969623 is ATTRS_x6[22], not [23].
     */
    public static final int[] ATTRS_x6 = new int[] {2130969600, 2130969601, 2130969602, 2130969603, 2130969604, 2130969605, 2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969623, 2130969624, 2130969626, 2130969627, 2130969628};
    public static final int[] ATTRS_Z6 = new int[] {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969062, 2130969071, 2130969633, 2130969688};
    public static final int[] ATTRS_n7 = new int[] {2130969683};
    /**
     * ATTRS_p7 begins with seven lower-range entries and then runs through the higher range in
     * ascending order. As with the other long arrays, positions are fixed only by the written
     * order, so inserting an entry moves every later entry up by one.
     */
    public static final int[] ATTRS_p7 = new int[] {16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700, 2130968898, 2130968899, 2130968900, 2130968901, 2130968902, 2130968903, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979, 2130968984, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989, 2130968991, 2130968992, 2130968995, 2130969085, 2130969086, 2130969087, 2130969088, 2130969094, 2130969095, 2130969096, 2130969097, 2130969425, 2130969426, 2130969427, 2130969428, 2130969429, 2130969438, 2130969439, 2130969440, 2130969447, 2130969448, 2130969449, 2130969502, 2130969510, 2130969560, 2130969561, 2130969562, 2130969563, 2130969564, 2130969565, 2130969566, 2130969592, 2130969593, 2130969594};
    public static final int[] ATTRS_I8 = new int[] {16842804, 2130968980, 2130968981};
    /**
     * ATTRS_M8 has 30 entries, with positions 0 to 29. It includes 2130968861 through 2130968866
     * as positions 5 to 10, the same six numbers that sit at positions 3 to 8 in ATTRS_a.
     */
    public static final int[] ATTRS_M8 = new int[] {16842927, 16843072, 2130968708, 2130968796, 2130968797, 2130968861, 2130968862, 2130968863, 2130968864, 2130968865, 2130968866, 2130969267, 2130969269, 2130969322, 2130969332, 2130969394, 2130969395, 2130969445, 2130969587, 2130969589, 2130969590, 2130969722, 2130969726, 2130969727, 2130969728, 2130969729, 2130969730, 2130969731, 2130969733, 2130969734};
    public static final int[] ATTRS_N8 = new int[] {16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968653};
    public static final int[] ATTRS_O8 = new int[] {16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969764};
    public static final int[] ATTRS_P8 = new int[] {16842960, 2130968643, 2130968854, 2130968855, 2130968960, 2130969174, 2130969384, 2130969430, 2130969559, 2130969765, 2130969767};
    public static final int[] ATTRS_Q8 = new int[] {2130968858, 2130969475, 2130969476, 2130969477, 2130969478};
    public static final int[] ATTRS_R8 = new int[] {16842752, 16842970, 2130969416, 2130969419, 2130969698};
    public static final int[] ATTRS_S8 = new int[] {16842964, 2130968653, 2130968654};
    public static final int[] ATTRS_T8 = new int[] {16842948};
    /**
     * ATTRS_U8 is the last field set during class initialization and holds three entries,
     * 16842960, 16842994 and 16842995. Every array field initializer, this one included, has run
     * once the read that started initialization returns.
     */
    public static final int[] ATTRS_U8 = new int[] {16842960, 16842994, 16842995};
}
