/*
 * Fixed set of square image sizes, each carrying its size name as a string.
 */
package com.netflix.mediaclient.service.user

enum class SquareImageSize(
    val squareName: String
) {
    SIZE_32( squareName = "SQUARE_32"),
    SIZE_64(squareName = "SQUARE_64"),
    SIZE_100(squareName = "SQUARE_100"),
    SIZE_200(squareName = "SQUARE_200"),
    SIZE_320(squareName = "SQUARE_320");

}
