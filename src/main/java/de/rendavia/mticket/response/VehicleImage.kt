/*
 * Shows a remote vehicle image in a fixed-height constraint layout, with an optional drawable
 * placed above it once the remote image has loaded. A remembered flag records load success and is
 * set from the RemoteImage state callback. The flag shrinks the image from the full block height
 * to imageHeight and reveals the drawable. The drawable is centred horizontally on the image and
 * pinned to the top, while the image is pinned to the bottom.
 */
package de.rendavia.mticket.response

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

/**
 * @param height max height of this block including the placeholder image
 * @param vehicleImageUrl url of the vehicle image
 * @param imageHeight height of the vehicle image once it has loaded
 * @param placeholderRes optional image shown above the vehicle image once it has loaded
 * @param size dp dimension of the placeholder image
 */
@Composable
fun VehicleImage(
    height: Dp,
    vehicleImageUrl: String,
    imageHeight: Dp,
    @DrawableRes placeholderRes: Int?,
    modifier: Modifier = Modifier,
    size: Dp = 0.dp
) {
    ConstraintLayout(modifier = modifier
        .height(height)
    ) {
        val (placeholderImage, image) = createRefs()

        // Starts false on first composition and becomes true only when RemoteImage reports
        // Success; any other reported state resets it to false, which hides the drawable again.
        var imageLoaded by remember {
            mutableStateOf(false)
        }

        // The drawable appears only after a successful load and only if a resource was passed;
        // size defaults to 0.dp, so without a size argument it takes no space.
        if (imageLoaded && placeholderRes != null) {
            Image(
                painter = painterResource(placeholderRes),
                contentDescription = null,
                modifier = Modifier
                    .size(size)
                    .constrainAs(placeholderImage) {
                        // Centres the drawable horizontally on the image, not on the parent.
                        linkTo(start = image.start, end = image.end)
                        top.linkTo(parent.top)
                    })
        }

        Box(modifier = Modifier
            .constrainAs(image) {
                linkTo(
                    start = parent.start,
                    end = parent.end
                )
                // Bottom anchoring leaves free space at the top for the drawable once the image
                // shrinks; with height 200.dp and imageHeight 150.dp, 50.dp remain above it.
                bottom.linkTo(parent.bottom)
            }) {
            RemoteImage(
                model = vehicleImageUrl,
                modifier = if (!imageLoaded) {
                    // Before the load succeeds, the image area fills the full width and the whole
                    // block height.
                    Modifier
                        .fillMaxWidth()
                        .height(height)
                } else {
                    Modifier
                        .height(imageHeight)
                },
                shape = RoundedCornerShape(DpConstants.spacingSmall),
                contentDescription = "",
                contentScale = ContentScale.Fit,
                onState = { state ->
                    imageLoaded = state is RemoteImageState.Success
                }
            )
        }
    }
}
