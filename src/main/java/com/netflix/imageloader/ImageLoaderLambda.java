/*
 * Holds the full argument list of an ImageLoaderContent.AsyncImage call and replays it when
 * invoked as a two-argument function with a Composer and an int. The fifteen captured values,
 * including url, cacheKey, repository and the placeholder, retry and content functions, are
 * forwarded unchanged in constructor order, followed by the two invoke arguments.
 */
package com.netflix.imageloader;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.e_2;

import i1.k1_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import v1.f_2;

public final class ImageLoaderLambda implements Function2 {
    public final float $alpha;
    public final d1.b_2 $alignment;
    public final String $cacheKey;
    public final Function4 $content;
    public final String $contentDescription;
    public final f_2 $contentScale;
    public final int $changed;
    public final int $changed1;
    public final int $changed2;
    public final k1_2 $colorFilter;
    public final e_2 $modifier;
    public final Function3 $placeholder;
    public final Function0 $onRetry;
    public final ImageRepository $repository;
    public final String $url;

    /**
     * Several parameters share a type (three Strings, three ints), so a wrong order here would
     * still compile but would send, for example, the cacheKey where the url belongs.
     */
    public ImageLoaderLambda(String str, String str2, e_2 modifier, ImageRepository imageRepository, Function3 function3, Function0 function0, Function4 function4, d1.b_2 alignment, f_2 contentScale, float f, k1_2 colorFilter, String str3, int i, int i2, int i3) {
        this.$url = str;
        this.$cacheKey = str2;
        this.$modifier = modifier;
        this.$repository = imageRepository;
        this.$placeholder = function3;
        this.$onRetry = function0;
        this.$content = function4;
        this.$alignment = alignment;
        this.$contentScale = contentScale;
        this.$alpha = f;
        this.$colorFilter = colorFilter;
        this.$contentDescription = str3;
        this.$changed = i;
        this.$changed1 = i2;
        this.$changed2 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ImageLoaderContent.AsyncImage(this.$url, this.$cacheKey, this.$modifier, this.$repository, this.$placeholder, this.$onRetry, this.$content, this.$alignment, this.$contentScale, this.$alpha, this.$colorFilter, this.$contentDescription, this.$changed, this.$changed1, this.$changed2, (Composer) obj, ((Integer) obj2).intValue());
    }
}
