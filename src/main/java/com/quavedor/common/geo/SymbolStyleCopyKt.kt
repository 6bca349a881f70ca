/*
 * Copies the style of a reference symbol layer onto the receiving symbol layer. First it copies
 * the transition timings of the icon and text paint properties that can animate, using direct
 * setters. It then reads each icon, symbol and text property from the reference, rebuilds it as a
 * PropertyValue with the matching PropertyFactory call, and adds it to one list. That list is
 * applied in a single setProperties call at the end, so the receiver's values change only after
 * every property has been read. The reference layer is only read and is never written to.
 */
package com.quavedor.common.geo

import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.PropertyValue
import com.mapbox.mapboxsdk.style.layers.SymbolLayer

/**
 * Changes the receiver in place and returns nothing. Only the style properties named in the calls
 * below are touched. The receiver's layer id, source, filter, visibility and zoom range are left
 * as they are. A property the reference leaves unset is skipped, so the receiver keeps its own
 * current value for it rather than being reset.
 */
fun SymbolLayer.copyStyle(ref: SymbolLayer) {
    // Copies the duration and delay of six icon transitions from ref; the block after it does the
    // same for the text side. These run before the property list is built, so the timings are
    // already on the receiver when setProperties later changes the values. Example: if ref
    // animates icon color over 300 ms with a 0 ms delay, the receiver gets 300 ms and 0 ms here.
    setIconColorTransition(ref.iconColorTransition)
    setIconHaloBlurTransition(ref.iconHaloBlurTransition)
    setIconHaloColorTransition(ref.iconHaloColorTransition)
    setIconHaloWidthTransition(ref.iconHaloWidthTransition)
    setIconOpacityTransition(ref.iconOpacityTransition)
    setIconTranslateTransition(ref.iconTranslateTransition)

    // These are the text counterparts of the six icon transitions above. Any transition the
    // receiver already has on a property not named in these twelve calls keeps its current value.
    setTextColorTransition(ref.textColorTransition)
    setTextHaloBlurTransition(ref.textHaloBlurTransition)
    setTextHaloColorTransition(ref.textHaloColorTransition)
    setTextHaloWidthTransition(ref.textHaloWidthTransition)
    setTextOpacityTransition(ref.textOpacityTransition)
    setTextTranslateTransition(ref.textTranslateTransition)

    // Gathers one entry for each property that the reference actually sets. Each block below adds
    // at most one entry, so the list holds between 0 and 51 entries. The star-projected element
    // type lets booleans, floats, strings, arrays and expressions share one list.
    val properties: MutableList<PropertyValue<*>> = ArrayList()

    // icon-allow-overlap
    ref.iconAllowOverlap.also { allowOverlap ->
        when {
            // A property is a plain value (isValue), an expression (isExpression), or unset. When
            // it is unset, neither check is true, nothing is added, and the receiver keeps its own
            // value. Every block below follows this same three-way shape.
            allowOverlap.isValue -> {
                properties.add(
                    PropertyFactory.iconAllowOverlap(ref.iconAllowOverlap.value)
                )
            }
            // The expression branch passes on the Expression object itself, so zoom-dependent or
            // data-driven settings carry over as rules rather than being evaluated to one value.
            // Example: allow-overlap defined as a step that turns true from zoom 14 stays that
            // same step on the receiver.
            allowOverlap.isExpression -> {
                properties.add(
                    PropertyFactory.iconAllowOverlap(ref.iconAllowOverlap.expression)
                )
            }
        }
    }

    // icon-anchor
    ref.iconAnchor.also { anchor ->
        when {
            // The anchor is copied as the reference's own anchor value. The receiver ends up with
            // the same anchor ref has, not a default.
            anchor.isValue -> {
                properties.add(
                    PropertyFactory.iconAnchor(ref.iconAnchor.value)
                )
            }
            anchor.isExpression -> {
                properties.add(
                    PropertyFactory.iconAnchor(ref.iconAnchor.expression)
                )
            }
        }
    }

    // icon-color
    ref.iconColor.also { color ->
        when {
            // A plain color is copied through iconColorAsInt rather than value. The factory
            // overload then takes a packed int and rebuilds the color from it. That getter is
            // reached only on this branch, where the property holds one fixed color. Example:
            // opaque red goes in as 0xFFFF0000.
            color.isValue -> {
                properties.add(
                    PropertyFactory.iconColor(ref.iconColorAsInt)
                )
            }
            // An expression color, such as a match on a feature attribute, has no single color to
            // pack. It therefore skips the int conversion and is copied as the expression.
            color.isExpression -> {
                properties.add(
                    PropertyFactory.iconColor(ref.iconColor.expression)
                )
            }
        }
    }
 
    // icon-halo-blur
    ref.iconHaloBlur.also { blur ->
        when {
            // Halo blur uses the plain float or the expression, exactly as stored on ref.
            blur.isValue -> {
                properties.add(
                    PropertyFactory.iconHaloBlur(ref.iconHaloBlur.value)
                )
            }
            blur.isExpression -> {
                properties.add(
                    PropertyFactory.iconHaloBlur(ref.iconHaloBlur.expression)
                )
            }
        }
    }

    // icon-halo-color
    ref.iconHaloColor.also { color ->
        when {
            // The halo color takes the same packed-int route as icon-color, and only when it holds
            // a plain color.
            color.isValue -> {
                properties.add(
                    PropertyFactory.iconHaloColor(ref.iconHaloColorAsInt)
                )
            }
            color.isExpression -> {
                properties.add(
                    PropertyFactory.iconHaloColor(ref.iconHaloColor.expression)
                )
            }
        }
    }

    // icon-halo-width
    ref.iconHaloWidth.also { width ->
        when {
            // Example: a halo width of 2 on ref yields iconHaloWidth(2f) here. A width that
            // interpolates on zoom is copied as that interpolation.
            width.isValue -> {
                properties.add(
                    PropertyFactory.iconHaloWidth(ref.iconHaloWidth.value)
                )
            }
            width.isExpression -> {
                properties.add(
                    PropertyFactory.iconHaloWidth(ref.iconHaloWidth.expression)
                )
            }
        }
    }

    // icon-ignore-placement
    ref.iconIgnorePlacement.also { placement ->
        when {
            // Placement flags are copied one by one. A reference that sets ignore-placement but
            // leaves allow-overlap unset changes only ignore-placement on the receiver.
            placement.isValue -> {
                properties.add(
                    PropertyFactory.iconIgnorePlacement(ref.iconIgnorePlacement.value)
                )
            }
            placement.isExpression -> {
                properties.add(
                    PropertyFactory.iconIgnorePlacement(ref.iconIgnorePlacement.expression)
                )
            }
        }
    }

    // icon-image
    ref.iconImage.also { image ->
        when {
            // Only the image name or expression is copied. The bitmap belongs to the map style,
            // not the layer, so the receiver shows the same icon only if that name resolves in the
            // style it is drawn with.
            image.isValue -> {
                properties.add(
                    PropertyFactory.iconImage(ref.iconImage.value)
                )
            }
            // An image expression, for example one that builds the name from a feature attribute,
            // keeps choosing icons per feature on the receiver.
            image.isExpression -> {
                properties.add(
                    PropertyFactory.iconImage(ref.iconImage.expression)
                )
            }
        }
    }

    // icon-keep-upright
    ref.iconKeepUpright.also { upright ->
        when {
            upright.isValue -> {
                properties.add(
                    PropertyFactory.iconKeepUpright(ref.iconKeepUpright.value)
                )
            }
            upright.isExpression -> {
                properties.add(
                    PropertyFactory.iconKeepUpright(ref.iconKeepUpright.expression)
                )
            }
        }
    }

    // icon-offset
    ref.iconOffset.also { offset ->
        when {
            // The offset is copied as the same array of x and y values. Example: [0, -8] on ref
            // becomes [0, -8] on the receiver.
            offset.isValue -> {
                properties.add(
                    PropertyFactory.iconOffset(ref.iconOffset.value)
                )
            }
            offset.isExpression -> {
                properties.add(
                    PropertyFactory.iconOffset(ref.iconOffset.expression)
                )
            }
        }
    }

    // icon-opacity
    ref.iconOpacity.also { opacity ->
        when {
            // Copying the opacity value here is separate from copying the opacity transition at
            // the top. A receiver can get the timing without the value when ref has a transition
            // but leaves opacity unset.
            opacity.isValue -> {
                properties.add(
                    PropertyFactory.iconOpacity(ref.iconOpacity.value)
                )
            }
            opacity.isExpression -> {
                properties.add(
                    PropertyFactory.iconOpacity(ref.iconOpacity.expression)
                )
            }
        }
    }

    // icon-optional
    ref.iconOptional.also { optional ->
        when {
            optional.isValue -> {
                properties.add(
                    PropertyFactory.iconOptional(ref.iconOptional.value)
                )
            }
            optional.isExpression -> {
                properties.add(
                    PropertyFactory.iconOptional(ref.iconOptional.expression)
                )
            }
        }
    }

    // icon-padding
    ref.iconPadding.also { padding ->
        when {
            // Padding takes the same value-or-expression route. When ref leaves padding unset, the
            // receiver keeps whatever padding it had before.
            padding.isValue -> {
                properties.add(
                    PropertyFactory.iconPadding(ref.iconPadding.value)
                )
            }
            padding.isExpression -> {
                properties.add(
                    PropertyFactory.iconPadding(ref.iconPadding.expression)
                )
            }
        }
    }

    // icon-pitch-alignment
    ref.iconPitchAlignment.also { alignment ->
        when {
            alignment.isValue -> {
                properties.add(
                    PropertyFactory.iconPitchAlignment(ref.iconPitchAlignment.value)
                )
            }
            alignment.isExpression -> {
                properties.add(
                    PropertyFactory.iconPitchAlignment(ref.iconPitchAlignment.expression)
                )
            }
        }
    }

    // icon-rotate
    ref.iconRotate.also { rotate ->
        when {
            // Rotation is copied as given. A rotation that reads a heading from each feature stays
            // per feature because it travels as an expression.
            rotate.isValue -> {
                properties.add(
                    PropertyFactory.iconRotate(ref.iconRotate.value)
                )
            }
            rotate.isExpression -> {
                properties.add(
                    PropertyFactory.iconRotate(ref.iconRotate.expression)
                )
            }
        }
    }

    // icon-rotation-alignment
    ref.iconRotationAlignment.also { alignment ->
        when {
            alignment.isValue -> {
                properties.add(
                    PropertyFactory.iconRotationAlignment(ref.iconRotationAlignment.value)
                )
            }
            alignment.isExpression -> {
                properties.add(
                    PropertyFactory.iconRotationAlignment(ref.iconRotationAlignment.expression)
                )
            }
        }
    }

    // icon-size
    ref.iconSize.also { size ->
        when {
            // Example: a plain size of 1.5 yields iconSize(1.5f). An interpolation from 0.5 at
            // zoom 10 to 2 at zoom 16 is copied as that same expression, so the receiver scales
            // the same way.
            size.isValue -> {
                properties.add(
                    PropertyFactory.iconSize(ref.iconSize.value)
                )
            }
            size.isExpression -> {
                properties.add(
                    PropertyFactory.iconSize(ref.iconSize.expression)
                )
            }
        }
    }

    // icon-text-fit
    ref.iconTextFit.also { fit ->
        when {
            // The fit mode and the fit padding in the next block go into the same batch. So when
            // ref sets both, they reach the receiver together in one setProperties call.
            fit.isValue -> {
                properties.add(
                    PropertyFactory.iconTextFit(ref.iconTextFit.value)
                )
            }
            fit.isExpression -> {
                properties.add(
                    PropertyFactory.iconTextFit(ref.iconTextFit.expression)
                )
            }
        }
    }

    // icon-text-fit-padding
    ref.iconTextFitPadding.also { padding ->
        when {
            // The fit padding is copied as ref's array of four values, in the same order.
            padding.isValue -> {
                properties.add(
                    PropertyFactory.iconTextFitPadding(ref.iconTextFitPadding.value)
                )
            }
            padding.isExpression -> {
                properties.add(
                    PropertyFactory.iconTextFitPadding(ref.iconTextFitPadding.expression)
                )
            }
        }
    }

    // icon-translate
    ref.iconTranslate.also { translate ->
        when {
            // The translate value is copied here, and its transition timing was already set at the
            // top. A change in offset can therefore use ref's timing.
            translate.isValue -> {
                properties.add(
                    PropertyFactory.iconTranslate(ref.iconTranslate.value)
                )
            }
            translate.isExpression -> {
                properties.add(
                    PropertyFactory.iconTranslate(ref.iconTranslate.expression)
                )
            }
        }
    }

    // icon-translate-anchor
    ref.iconTranslateAnchor.also { anchor ->
        when {
            // The translate anchor is copied as a separate property from translate, so ref's
            // anchor and offset arrive as a pair only when ref sets both.
            anchor.isValue -> {
                properties.add(
                    PropertyFactory.iconTranslateAnchor(ref.iconTranslateAnchor.value)
                )
            }
            anchor.isExpression -> {
                properties.add(
                    PropertyFactory.iconTranslateAnchor(ref.iconTranslateAnchor.expression)
                )
            }
        }
    }

    // symbol-avoid-edges
    ref.symbolAvoidEdges.also { edges ->
        when {
            // From here the symbol-wide settings are copied. They affect both the icon and the
            // text of each symbol.
            edges.isValue -> {
                properties.add(
                    PropertyFactory.symbolAvoidEdges(ref.symbolAvoidEdges.value)
                )
            }
            edges.isExpression -> {
                properties.add(
                    PropertyFactory.symbolAvoidEdges(ref.symbolAvoidEdges.expression)
                )
            }
        }
    }

    // symbol-placement
    ref.symbolPlacement.also { placement ->
        when {
            // Placement decides how labels follow the geometry, so copying it matters for line
            // sources. The receiver's own source geometry is still what gets placed.
            placement.isValue -> {
                properties.add(
                    PropertyFactory.symbolPlacement(ref.symbolPlacement.value)
                )
            }
            placement.isExpression -> {
                properties.add(
                    PropertyFactory.symbolPlacement(ref.symbolPlacement.expression)
                )
            }
        }
    }

    // symbol-spacing
    ref.symbolSpacing.also { spacing ->
        when {
            // Spacing is copied as a plain float or an expression. Example: 250 on ref gives
            // symbolSpacing(250f) on the receiver.
            spacing.isValue -> {
                properties.add(
                    PropertyFactory.symbolSpacing(ref.symbolSpacing.value)
                )
            }
            spacing.isExpression -> {
                properties.add(
                    PropertyFactory.symbolSpacing(ref.symbolSpacing.expression)
                )
            }
        }
    }

    // symbol-z-order
    ref.symbolZOrder.also { order ->
        when {
            // Z-order is copied like the other enum-style settings. An unset value on ref leaves
            // the receiver's ordering alone.
            order.isValue -> {
                properties.add(
                    PropertyFactory.symbolZOrder(ref.symbolZOrder.value)
                )
            }
            order.isExpression -> {
                properties.add(
                    PropertyFactory.symbolZOrder(ref.symbolZOrder.expression)
                )
            }
        }
    }

    // text-allow-overlap
    ref.textAllowOverlap.also { overlap ->
        when {
            // The text side now mirrors the icon blocks above: the same three-way check, with one
            // entry at most for each property.
            overlap.isValue -> {
                properties.add(
                    PropertyFactory.textAllowOverlap(ref.textAllowOverlap.value)
                )
            }
            overlap.isExpression -> {
                properties.add(
                    PropertyFactory.textAllowOverlap(ref.textAllowOverlap.expression)
                )
            }
        }
    }

    // text-anchor
    ref.textAnchor.also { anchor ->
        when {
            anchor.isValue -> {
                properties.add(
                    PropertyFactory.textAnchor(ref.textAnchor.value)
                )
            }
            anchor.isExpression -> {
                properties.add(
                    PropertyFactory.textAnchor(ref.textAnchor.expression)
                )
            }
        }
    }

    // text-color
    ref.textColor.also { color ->
        when {
            // As with the icon colors, only a plain text color takes the packed-int route through
            // textColorAsInt.
            color.isValue -> {
                properties.add(
                    PropertyFactory.textColor(ref.textColorAsInt)
                )
            }
            color.isExpression -> {
                properties.add(
                    PropertyFactory.textColor(ref.textColor.expression)
                )
            }
        }
    }
    // text-field
    ref.textField.also { field ->
        when {
            // The label content is copied either as a fixed value or as an expression. An
            // expression that reads a feature attribute keeps showing each feature's own text on
            // the receiver instead of freezing one label.
            field.isValue -> {
                properties.add(
                    PropertyFactory.textField(ref.textField.value)
                )
            }
            field.isExpression -> {
                properties.add(
                    PropertyFactory.textField(ref.textField.expression)
                )
            }
        }
    }
 
    // text-font
    ref.textFont.also { font ->
        when {
            // The font list is copied as names only. The fonts have to be available to the style
            // the receiver renders in for the labels to draw with them.
            font.isValue -> {
                properties.add(
                    PropertyFactory.textFont(ref.textFont.value)
                )
            }
            font.isExpression -> {
                properties.add(
                    PropertyFactory.textFont(ref.textFont.expression)
                )
            }
        }
    }

    // text-halo-blur
    ref.textHaloBlur.also { blur ->
        when {
            blur.isValue -> {
                properties.add(
                    PropertyFactory.textHaloBlur(ref.textHaloBlur.value)
                )
            }
            blur.isExpression -> {
                properties.add(
                    PropertyFactory.textHaloBlur(ref.textHaloBlur.expression)
                )
            }
        }
    }

    // text-halo-color
    ref.textHaloColor.also { color ->
        when {
            // The text halo color is also packed to an int only on its plain-value branch.
            color.isValue -> {
                properties.add(
                    PropertyFactory.textHaloColor(ref.textHaloColorAsInt)
                )
            }
            color.isExpression -> {
                properties.add(
                    PropertyFactory.textHaloColor(ref.textHaloColor.expression)
                )
            }
        }
    }

    // text-halo-width
    ref.textHaloWidth.also { width ->
        when {
            width.isValue -> {
                properties.add(
                    PropertyFactory.textHaloWidth(ref.textHaloWidth.value)
                )
            }
            width.isExpression -> {
                properties.add(
                    PropertyFactory.textHaloWidth(ref.textHaloWidth.expression)
                )
            }
        }
    }

    // text-ignore-placement
    ref.textIgnorePlacement.also { ignore ->
        when {
            // The text placement flags are independent of the icon ones above. Copying one set
            // does not change the other.
            ignore.isValue -> {
                properties.add(
                    PropertyFactory.textIgnorePlacement(ref.textIgnorePlacement.value)
                )
            }
            ignore.isExpression -> {
                properties.add(
                    PropertyFactory.textIgnorePlacement(ref.textIgnorePlacement.expression)
                )
            }
        }
    }

    // text-justify
    ref.textJustify.also { justify ->
        when {
            justify.isValue -> {
                properties.add(
                    PropertyFactory.textJustify(ref.textJustify.value)
                )
            }
            justify.isExpression -> {
                properties.add(
                    PropertyFactory.textJustify(ref.textJustify.expression)
                )
            }
        }
    }

    // text-keep-upright
    ref.textKeepUpright.also { upright ->
        when {
            upright.isValue -> {
                properties.add(
                    PropertyFactory.textKeepUpright(ref.textKeepUpright.value)
                )
            }
            upright.isExpression -> {
                properties.add(
                    PropertyFactory.textKeepUpright(ref.textKeepUpright.expression)
                )
            }
        }
    }

    // text-letter-spacing
    ref.textLetterSpacing.also { spacing ->
        when {
            // Example: a letter spacing of 0.1 on ref becomes textLetterSpacing(0.1f) on the
            // receiver.
            spacing.isValue -> {
                properties.add(
                    PropertyFactory.textLetterSpacing(ref.textLetterSpacing.value)
                )
            }
            spacing.isExpression -> {
                properties.add(
                    PropertyFactory.textLetterSpacing(ref.textLetterSpacing.expression)
                )
            }
        }
    }

    // text-line-height
    ref.textLineHeight.also { height ->
        when {
            height.isValue -> {
                properties.add(
                    PropertyFactory.textLineHeight(ref.textLineHeight.value)
                )
            }
            height.isExpression -> {
                properties.add(
                    PropertyFactory.textLineHeight(ref.textLineHeight.expression)
                )
            }
        }
    }

    // text-max-angle
    ref.textMaxAngle.also { angle ->
        when {
            angle.isValue -> {
                properties.add(
                    PropertyFactory.textMaxAngle(ref.textMaxAngle.value)
                )
            }
            angle.isExpression -> {
                properties.add(
                    PropertyFactory.textMaxAngle(ref.textMaxAngle.expression)
                )
            }
        }
    }

    // text-max-width
    ref.textMaxWidth.also { width ->
        when {
            // Max width and line height are copied as they are stored on ref, so wrapped labels
            // break at the same width on the receiver.
            width.isValue -> {
                properties.add(
                    PropertyFactory.textMaxWidth(ref.textMaxWidth.value)
                )
            }
            width.isExpression -> {
                properties.add(
                    PropertyFactory.textMaxWidth(ref.textMaxWidth.expression)
                )
            }
        }
    }

    // text-offset
    ref.textOffset.also { offset ->
        when {
            // The text offset is copied as the same array as ref's. Example: [0, 1.2] stays [0,
            // 1.2].
            offset.isValue -> {
                properties.add(
                    PropertyFactory.textOffset(ref.textOffset.value)
                )
            }
            offset.isExpression -> {
                properties.add(
                    PropertyFactory.textOffset(ref.textOffset.expression)
                )
            }
        }
    }

    // text-opacity
    ref.textOpacity.also { opacity ->
        when {
            opacity.isValue -> {
                properties.add(
                    PropertyFactory.textOpacity(ref.textOpacity.value)
                )
            }
            opacity.isExpression -> {
                properties.add(
                    PropertyFactory.textOpacity(ref.textOpacity.expression)
                )
            }
        }
    }

    // text-optional
    ref.textOptional.also { optional ->
        when {
            optional.isValue -> {
                properties.add(
                    PropertyFactory.textOptional(ref.textOptional.value)
                )
            }
            optional.isExpression -> {
                properties.add(
                    PropertyFactory.textOptional(ref.textOptional.expression)
                )
            }
        }
    }

    // text-padding
    ref.textPadding.also { padding ->
        when {
            // Padding uses the same value-or-expression split as the other numeric properties.
            padding.isValue -> {
                properties.add(
                    PropertyFactory.textPadding(ref.textPadding.value)
                )
            }
            padding.isExpression -> {
                properties.add(
                    PropertyFactory.textPadding(ref.textPadding.expression)
                )
            }
        }
    }

    // text-pitch-alignment
    ref.textPitchAlignment.also { alignment ->
        when {
            alignment.isValue -> {
                properties.add(
                    PropertyFactory.textPitchAlignment(ref.textPitchAlignment.value)
                )
            }
            alignment.isExpression -> {
                properties.add(
                    PropertyFactory.textPitchAlignment(ref.textPitchAlignment.expression)
                )
            }
        }
    }

    // text-rotate
    ref.textRotate.also { rotate ->
        when {
            rotate.isValue -> {
                properties.add(
                    PropertyFactory.textRotate(ref.textRotate.value)
                )
            }
            rotate.isExpression -> {
                properties.add(
                    PropertyFactory.textRotate(ref.textRotate.expression)
                )
            }
        }
    }

    // text-rotation-alignment
    ref.textRotationAlignment.also { alignment ->
        when {
            alignment.isValue -> {
                properties.add(
                    PropertyFactory.textRotationAlignment(ref.textRotationAlignment.value)
                )
            }
            alignment.isExpression -> {
                properties.add(
                    PropertyFactory.textRotationAlignment(ref.textRotationAlignment.expression)
                )
            }
        }
    }

    // text-size
    ref.textSize.also { size ->
        when {
            // Text size follows the same rule as icon-size: a fixed number stays a number, and a
            // zoom curve stays a curve.
            size.isValue -> {
                properties.add(
                    PropertyFactory.textSize(ref.textSize.value)
                )
            }
            size.isExpression -> {
                properties.add(
                    PropertyFactory.textSize(ref.textSize.expression)
                )
            }
        }
    }

    // text-transform
    ref.textTransform.also { transform ->
        when {
            // The transform setting is copied as the value or the expression stored on ref.
            transform.isValue -> {
                properties.add(
                    PropertyFactory.textTransform(ref.textTransform.value)
                )
            }
            transform.isExpression -> {
                properties.add(
                    PropertyFactory.textTransform(ref.textTransform.expression)
                )
            }
        }
    }

    // text-translate
    ref.textTranslate.also { translate ->
        when {
            // These last two blocks pair the text translate with its anchor, just as the icon
            // blocks did above.
            translate.isValue -> {
                properties.add(
                    PropertyFactory.textTranslate(ref.textTranslate.value)
                )
            }
            translate.isExpression -> {
                properties.add(
                    PropertyFactory.textTranslate(ref.textTranslate.expression)
                )
            }
        }
    }

    // text-translate-anchor
    ref.textTranslateAnchor.also { anchor ->
        when {
            anchor.isValue -> {
                properties.add(
                    PropertyFactory.textTranslateAnchor(ref.textTranslateAnchor.value)
                )
            }
            anchor.isExpression -> {
                properties.add(
                    PropertyFactory.textTranslateAnchor(ref.textTranslateAnchor.expression)
                )
            }
        }
    }

    // Applies every collected entry to the receiver in one call; the spread turns the list into
    // the vararg array the method expects. If ref sets none of these properties, the array is
    // empty, and only the transition setters above have changed the receiver. Each property
    // appears at most once, so no entry overrides another.
    setProperties(*properties.toTypedArray())
}
