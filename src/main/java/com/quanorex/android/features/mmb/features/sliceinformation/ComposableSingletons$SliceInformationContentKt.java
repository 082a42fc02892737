/*
 * Supplies a stored composable block that renders SliceInformationContent with a fixed sample
 * state and an action handler that ignores every action. The sample state holds one "Turista"
 * slice made of two identical PMI to MAD segments, plus two cabin conditions. The block lives in a
 * static field built once when the class loads, and the single getter reads it. Each time the
 * block runs, it either skips its whole group or rebuilds the sample models and draws the content.
 * The no-op handler is kept in the composition so that later runs reuse one instance.
 */
package com.quanorex.android.features.mmb.features.sliceinformation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.quanorex.android.common.common.R;
import com.quanorex.android.common.core_ui.components.cabin.model.CabinConditionInfo;
import com.quanorex.android.common.core_ui.components.cabin.model.CabinInfoModel;
import com.quanorex.android.common.core_ui.components.card.flight.model.UiSliceCompleteInfo;
import com.quanorex.android.common.core_ui.components.card.segment.model.FlightSegmentModel;
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentAirportDetailModel;
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentFlightDetailModel;
import com.quanorex.android.common.core_ui.components.card.segment.model.SegmentInfoModel;
import com.quanorex.android.common.core_ui.components.card.slice.model.FlightSliceModel;
import com.quanorex.android.common.core_ui.utils.UiText;
import com.quanorex.android.common.core_ui.utils.UiTextExtensionKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ComposableSingletons$SliceInformationContentKt {
  /**
   * Single shared instance; the block is held in a static field, so the instance itself carries no
   * state.
   */
  public static final ComposableSingletons$SliceInformationContentKt INSTANCE = new ComposableSingletons$SliceInformationContentKt();

  /**
   * Built once at class load under a fixed key; the changed flags passed in by the caller decide
   * below whether the body runs or the group is skipped.
   */
  private static Function2<Composer, Integer, Unit> lambda$1852565506 = (Function2) ComposableLambdaKt.composableLambdaInstance(1852565506, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
      int flags = changed;
      ComposerKt.sourceInformation(composer, "C155@7916L2,76@3243L4685:SliceInformationContent.kt#lbcndc");
      // shouldExecute gets two inputs: whether the low two bits of flags differ from 2, and bit 0.
      // With flags 2 the first input is false, so the composer may skip. When it returns false,
      // none of the sample models below are built.
      if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
        composer.skipToGroupEnd();
      } else {
        // Trace start and end are paired by the same isTraceInProgress check at both ends of the
        // body.
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart(1852565506, flags, -1, "com.quanorex.android.features.mmb.features.sliceinformation.ComposableSingletons$SliceInformationContentKt.lambda$1852565506.<anonymous> (SliceInformationContent.kt:76)");
        }
        Modifier modifier;
        modifier = (Modifier) Modifier.Companion;
        UiText flightDate = new UiText.DynamicString("sab, 31 ago");
        UiText airlineName = new UiText.DynamicString("IBERIA AEROLINEAS");
        int imageRes = R.drawable.ic_iberia_logo;
        // Flight details: flight number, date label, airline label and the logo drawable id.
        SegmentFlightDetailModel flightDetail = new SegmentFlightDetailModel("IB3333", (UiText) flightDate, (UiText) airlineName, imageRes);
        UiText departureTime;
        departureTime = new UiText.DynamicString("18:00");
        UiText departureCode;
        departureCode = new UiText.DynamicString("PMI");
        UiText departureName;
        departureName = new UiText.DynamicString("AEROPUERTOPALMA DE MALLORCA");
        // The departure side passes null as its fourth field, while the arrival side below fills
        // that slot with "+1".
        SegmentAirportDetailModel departureAirport = new SegmentAirportDetailModel((UiText) departureTime, (UiText) departureCode, (UiText) departureName, null);
        UiText arrivalTime;
        arrivalTime = new UiText.DynamicString("11:00");
        UiText arrivalCode;
        arrivalCode = new UiText.DynamicString("MAD");
        UiText arrivalName;
        UiText arrivalDayOffset;
        arrivalName = new UiText.DynamicString("AEROPUERTO ADOLFO SUAREZ BARAJAS");
        arrivalDayOffset = new UiText.DynamicString("+1");
        // The arrival time 11:00 falls before the 18:00 departure, and the fourth field carries
        // "+1" alongside it.
        SegmentAirportDetailModel arrivalAirport = new SegmentAirportDetailModel((UiText) arrivalTime, (UiText) arrivalCode, (UiText) arrivalName, (UiText) arrivalDayOffset);
        SegmentInfoModel segmentInfo = new SegmentInfoModel((SegmentAirportDetailModel) departureAirport, (SegmentAirportDetailModel) arrivalAirport, null);
        FlightSegmentModel flightSegmentModel = new FlightSegmentModel("1", (SegmentFlightDetailModel) flightDetail, (SegmentInfoModel) segmentInfo, null, null, null, false, 120, null);
        // The second segment is rebuilt from fresh values identical to the first, including the id
        // "1", so the slice shows two matching legs.
        UiText flightDate2 = new UiText.DynamicString("sab, 31 ago");
        UiText airlineName2 = new UiText.DynamicString("IBERIA AEROLINEAS");
        int imageRes2 = R.drawable.ic_iberia_logo;
        SegmentFlightDetailModel flightDetail2 = new SegmentFlightDetailModel("IB3333", (UiText) flightDate2, (UiText) airlineName2, imageRes2);
        UiText departureTime2;
        departureTime2 = new UiText.DynamicString("18:00");
        UiText departureCode2;
        departureCode2 = new UiText.DynamicString("PMI");
        UiText departureName2;
        departureName2 = new UiText.DynamicString("AEROPUERTOPALMA DE MALLORCA");
        SegmentAirportDetailModel departureAirport2 = new SegmentAirportDetailModel((UiText) departureTime2, (UiText) departureCode2, (UiText) departureName2, null);
        UiText arrivalTime2;
        arrivalTime2 = new UiText.DynamicString("11:00");
        UiText arrivalCode2;
        arrivalCode2 = new UiText.DynamicString("MAD");
        UiText arrivalName2;
        UiText arrivalDayOffset2;
        arrivalName2 = new UiText.DynamicString("AEROPUERTO ADOLFO SUAREZ BARAJAS");
        arrivalDayOffset2 = new UiText.DynamicString("+1");
        SegmentAirportDetailModel arrivalAirport2 = new SegmentAirportDetailModel((UiText) arrivalTime2, (UiText) arrivalCode2, (UiText) arrivalName2, (UiText) arrivalDayOffset2);
        SegmentInfoModel segmentInfo2 = new SegmentInfoModel((SegmentAirportDetailModel) departureAirport2, (SegmentAirportDetailModel) arrivalAirport2, null);
        FlightSegmentModel flightSegmentModel1 = new FlightSegmentModel("1", (SegmentFlightDetailModel) flightDetail2, (SegmentInfoModel) segmentInfo2, null, null, null, false, 120, null);
        // The list keeps the order passed: the first segment, then its repeat.
        List<FlightSegmentModel> segments = CollectionsKt.listOf(new FlightSegmentModel[]{flightSegmentModel, flightSegmentModel1});
        // Wraps both segments into one slice labelled "Turista".
        FlightSliceModel flightSlice = new FlightSliceModel("", segments, false, (UiText) new UiText.DynamicString("Turista"), false, 20, null);
        UiText cabinName = new UiText.DynamicString("Turista");
        int seatIcon = R.drawable.ic_seat;
        UiText seatTitle = UiTextExtensionKt.asUiText("Text ");
        UiText seatDescription = UiTextExtensionKt.asUiText("more text");
        // Each cabin condition pairs an icon drawable with a title and a description; the seat
        // condition comes first and the refund condition second.
        CabinConditionInfo cabinConditionInfo = new CabinConditionInfo(seatIcon, seatTitle, seatDescription);
        int refundIcon = R.drawable.ic_refund;
        UiText refundTitle = UiTextExtensionKt.asUiText("Text ");
        UiText refundDescription = UiTextExtensionKt.asUiText("moreText");
        CabinConditionInfo cabinConditionInfo1 = new CabinConditionInfo(refundIcon, refundTitle, refundDescription);
        List<CabinConditionInfo> conditions = CollectionsKt.listOf(new CabinConditionInfo[]{cabinConditionInfo, cabinConditionInfo1});
        // The cabin model gets the "Turista" name, both conditions and a "Cambios Permitidos"
        // label.
        CabinInfoModel cabinInfo = new CabinInfoModel((String) "", cabinName, (String) "", (String) "", conditions, (UiText) new UiText.DynamicString("Cambios Permitidos"));
        // Joins the slice and the cabin details into the object the state carries.
        UiSliceCompleteInfo info = new UiSliceCompleteInfo(flightSlice, cabinInfo, 1, 155);
        // The state is built with false as its first flag and this info; the content renders from
        // this state alone.
        SliceInformationViewModel.State state = new SliceInformationViewModel.State(false, info, 1, null);
        ComposerKt.sourceInformationMarkerStart(composer, -2095826716, "CC(remember):SliceInformationContent.kt#9igjgp");
        // rememberedValue returns the Empty marker on the first run, so the handler is created and
        // stored once. Later runs get the same instance back, which keeps this argument unchanged
        // across recompositions.
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
          remembered = (Function1<SliceDetailActions, Unit>) action -> {
            // Throws on a null action, otherwise ignores it; OnBackPressed does nothing here.
            Intrinsics.checkNotNullParameter(action, "it");
            return Unit.INSTANCE;
          };
          composer.updateRememberedValue(remembered);
        }
        Function1 onAction = (Function1) remembered;
        ComposerKt.sourceInformationMarkerEnd(composer);
        // The flags argument is UiSliceCompleteInfo.$stable shifted left by 3 and OR'd with 390;
        // for example, a $stable of 0 gives 390.
        SliceInformationContentKt.SliceInformationContent(modifier, state, onAction, composer, UiSliceCompleteInfo.$stable << 3 | 390, 0);
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd();
        }
      }
      return Unit.INSTANCE;
  });

  /**
   * Only accessor for the stored block; every call returns the same instance.
   */
  public final Function2<Composer, Integer, Unit> getLambda$1852565506$mmb_productionRelease() {
    return lambda$1852565506;
  }
}
