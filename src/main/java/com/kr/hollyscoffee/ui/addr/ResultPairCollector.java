/*
 * Receives the keyword and address replies that Single.zip pairs in requestSearch, and writes them
 * into two Ref.ObjectRef holders. The result handler reads those holders once the zip emits.
 */
package com.kr.hollyscoffee.ui.addr;

import com.kr.hollyscoffee.network.response.KakaoAddressRes;
import com.kr.hollyscoffee.network.response.KakaoKeyWordRes;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

// Stores the zipped keyword and address responses for the result handler.
final class ResultPairCollector extends Lambda implements Function2 {
    final Ref.ObjectRef keywordResult;

    final Ref.ObjectRef addressResult;
    /**
     * Both replies must be non-null; checkNotNullParameter throws otherwise, which fails the zip.
     */
    public final void collect(KakaoKeyWordRes t1, KakaoAddressRes t2) {
        Intrinsics.checkNotNullParameter(t1, "t1");
        Intrinsics.checkNotNullParameter(t2, "t2");
        keywordResult.element = t1;
        addressResult.element = t2;
    }

    ResultPairCollector(Ref.ObjectRef keywordResult, Ref.ObjectRef addressResult) {
        // Arity 2, matching the two zipped sources.
        super(2);
        this.keywordResult = keywordResult;
        this.addressResult = addressResult;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Casts the values in zip order: keyword reply first, address reply second.
        collect((KakaoKeyWordRes) obj, (KakaoAddressRes) obj2);
        return Unit.INSTANCE;
    }
}
