/*
 * Holds three composable lambdas as vals of a Kotlin object, so each lambda is created once, when
 * the object is first accessed, and the same instance is returned on every later read. Two of them
 * are bodies for lazy-list items that draw the front and the back of the plane as full-width
 * images; the back one also emits a spacer after its image. The third builds literal sample data
 * (passengers, three cabins and two rows of seats) and passes it directly to SeatsMap, along with
 * an empty callback. None of the three reads or writes shared state, so they can be used in any
 * order.
 */
package com.quanorex.android.features.ancillaries.screen.seat.map

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.quanorex.android.common.common.R
import com.quanorex.android.common.core_ui.components.misc.VSpacer
import com.quanorex.android.domain.common.entities.ancillaries.seat.PassengersSeatModel
import com.quanorex.android.domain.common.entities.common.Price
import com.quanorex.android.domain.common.entities.seat.SeatMapModel

/**
 * Singleton implementations for the composable lambdas of the seats map,
 * so that they can be reused more easily.
 */
object ComposableSingletonsSeatsMapKt {
  /**
   * Its type has a LazyItemScope receiver, which matches the content parameter of
   * LazyListScope.item, so the val can be passed as an item body as it is. fillMaxWidth makes the
   * Image as wide as the list, and ContentScale.FillWidth scales the drawable to that width while
   * keeping its aspect ratio. The image's height therefore follows the device width and is not
   * fixed. The contentDescription is a single space, not null.
   */
  internal val planeFrontItem: @Composable() (LazyItemScope.() -> Unit) = { 
    Image(painterResource(id = R.drawable.img_plane_front), contentDescription = " ", modifier =
        Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
  }

  /**
   * Has the same full-width, aspect-preserving drawing as planeFrontItem, but uses the
   * back-of-plane drawable. After the image it calls VSpacer with 50.dp inside the same lambda, so
   * the extra space belongs to this one lazy item. If this item is used as the last entry of a
   * list, the space comes after the image and is not shared with any other item.
   */
  internal val planeBackItem: @Composable() (LazyItemScope.() -> Unit) = { 
    Image(painterResource(id = R.drawable.img_plane_back), contentDescription = " ", modifier =
        Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
    VSpacer(50.dp)
  }

  // Preview content: a seats map with three cabins and sample passengers
  internal val seatsMapContent: @Composable() (() -> Unit) = { 
    Column {
      // Passed to SeatsMap as its list of passengers. It has one entry, with an empty id, null
      // preSelectedSeat, selectedSeat and cabin, and an amount of 0.0. Its completeName is the
      // only field that carries a visible value. This entry is not the same object as the
      // passenger value built further down, which has a different id, a different amount and a
      // different currencyCode.
      val passengers = listOf<PassengersSeatModel>(PassengersSeatModel(id = "", completeName =
          "Darth Vader", preSelectedSeat = null, selectedSeat = null, cabin = null, amount =
          0.0, currencyCode = "", isPendingPayment = false))
      // Three cabins, each with seven columns, whose blank-lettered fourth column sits at the same
      // index as the GAP item in each row. Only the third cabin (isEconomy true) has passenger
      // rows; the other two pass an empty passengerRows list and a null rowsNumber. Every item's
      // price is zero with a null currencyCode. The two row lists inside the economy map are
      // separate inner lists, so that map holds two rows of seven items rather than one inner
      // list of 14.
      val cabins = listOf<SeatMapModel.Cabin>(SeatMapModel.Cabin(code = "", description = "Businnes", column =
          listOf<SeatMapModel.Column>(SeatMapModel.Column(name = "A", type = ""),
          SeatMapModel.Column(name = "B", type = ""), SeatMapModel.Column(name = "C",
          type = ""), SeatMapModel.Column(name = "", type = ""),
          SeatMapModel.Column(name = "D", type = ""), SeatMapModel.Column(name = "E",
          type = ""), SeatMapModel.Column(name = "F", type = "")), isEligible = false,
          passengerMap = listOf<SeatMapModel.PassengerMap>(), layoutSeat3D = null), SeatMapModel.Cabin(code
          = "", description = "PREMIUM", column = listOf<SeatMapModel.Column>(SeatMapModel.Column(name = "A",
          type = ""), SeatMapModel.Column(name = "B", type = ""),
          SeatMapModel.Column(name = "C", type = ""), SeatMapModel.Column(name = "",
          type = ""), SeatMapModel.Column(name = "D", type = ""),
          SeatMapModel.Column(name = "E", type = ""), SeatMapModel.Column(name = "F",
          type = "")), isEligible = false, passengerMap = listOf<SeatMapModel.PassengerMap>(),
          layoutSeat3D = null),
          SeatMapModel.Cabin(code = "", description = "", column =
          listOf<SeatMapModel.Column>(SeatMapModel.Column(name = "A", type = ""),
          SeatMapModel.Column(name = "B", type = ""), SeatMapModel.Column(name = "C",
          type = ""), SeatMapModel.Column(name = "", type = ""),
          SeatMapModel.Column(name = "D", type = ""), SeatMapModel.Column(name = "E",
          type = ""), SeatMapModel.Column(name = "F", type = "")), isEligible = true,
          passengerMap = listOf<SeatMapModel.PassengerMap>(SeatMapModel.PassengerMap(passengerId = "",
          mapItems = listOf<List<SeatMapModel.MapItem>>(listOf<SeatMapModel.MapItem>(SeatMapModel.MapItem(id
          = "", row = "1", column = "A", type = SeatMapModel.MapItemType.UPFRONT, isOccupied =
          false, features = listOf<SeatMapModel.MapItemFeature>(), price = Price(total = 0.0,
          currency = null, currencyString = "", fare = 0.0, tax = 0.0, ticketingFee = 0.0), warnings =
          null), SeatMapModel.MapItem(id = "", row = "1", column = "B", type =
          SeatMapModel.MapItemType.UPFRONT, isOccupied = false, features =
          listOf<SeatMapModel.MapItemFeature>(), price = Price(total = 0.0, currency = null,
          currencyString = "", fare = 0.0, tax = 0.0, ticketingFee = 0.0), warnings = null),
          SeatMapModel.MapItem(id = "", row = "1", column = "C", type =
          SeatMapModel.MapItemType.UPFRONT, isOccupied = false, features =
          listOf<SeatMapModel.MapItemFeature>(), price = Price(total = 0.0, currency = null,
          currencyString = "", fare = 0.0, tax = 0.0, ticketingFee = 0.0), warnings = null),
          SeatMapModel.MapItem(id = "", row = "1", column = "", type = SeatMapModel.MapItemType.GAP,
          isOccupied = false, features = listOf<SeatMapModel.MapItemFeature>(), price =
          Price(total = 0.0, currency = null, currencyString = "", fare = 0.0, tax = 0.0, ticketingFee =
          0.0), warnings = null), SeatMapModel.MapItem(id = "", row = "1", column = "D", type =
          SeatMapModel.MapItemType.UPFRONT, isOccupied = false, features =
          listOf<SeatMapModel.MapItemFeature>(), price = Price(total = 0.0, currency = null,
          currencyString = "", fare = 0.0, tax = 0.0, ticketingFee = 0.0), warnings = null),
          SeatMapModel.MapItem(id = "", row = "1", column = "E", type =
          SeatMapModel.MapItemType.UPFRONT, isOccupied = false, features =
          listOf<SeatMapModel.MapItemFeature>(), price = Price(total = 0.0, currency = null,
          currencyString = "", fare = 0.0, tax = 0.0, ticketingFee = 0.0), warnings = null),
          SeatMapModel.MapItem(id = "", row = "1", column = "F", type =
          SeatMapModel.MapItemType.UPFRONT, isOccupied = false, features =
          listOf<SeatMapModel.MapItemFeature>(), price = Price(total = 0.0, currency = null,
          currencyString = "", fare = 0.0, tax = 0.0, ticketingFee = 0.0), warnings = null)),
          listOf<SeatMapModel.MapItem>(SeatMapModel.MapItem(id = "", row = "2", column = "A", type =
          SeatMapModel.MapItemType.UPFRONT, isOccupied = false, features =
          listOf<SeatMapModel.MapItemFeature>(), price = Price(total = 0.0, currency = null,
          currencyString = "", fare = 0.0, tax = 0.0, ticketingFee = 0.0), warnings = null),
          SeatMapModel.MapItem(id = "", row = "2", column = "B", type =
          SeatMapModel.MapItemType.UPFRONT, isOccupied = false, features =
          listOf<SeatMapModel.MapItemFeature>(), price = Price(total = 0.0, currency = null,
          currencyString = "", fare = 0.0, tax = 0.0, ticketingFee = 0.0), warnings = null),
          SeatMapModel.MapItem(id = "", row = "2", column = "C", type =
          SeatMapModel.MapItemType.UPFRONT, isOccupied = false, features =
          listOf<SeatMapModel.MapItemFeature>(), price = Price(total = 0.0, currency = null,
          currencyString = "", fare = 0.0, tax = 0.0, ticketingFee = 0.0), warnings = null),
          SeatMapModel.MapItem(id = "", row = "2", column = "", type = SeatMapModel.MapItemType.GAP,
          isOccupied = false, features = listOf<SeatMapModel.MapItemFeature>(), price =
          Price(total = 0.0, currency = null, currencyString = "", fare = 0.0, tax = 0.0, ticketingFee =
          0.0), warnings = null), SeatMapModel.MapItem(id = "", row = "2", column = "D", type =
          SeatMapModel.MapItemType.UPFRONT, isOccupied = false, features =
          listOf<SeatMapModel.MapItemFeature>(), price = Price(total = 0.0, currency = null,
          currencyString = "", fare = 0.0, tax = 0.0, ticketingFee = 0.0), warnings = null),
          SeatMapModel.MapItem(id = "", row = "2", column = "E", type =
          SeatMapModel.MapItemType.UPFRONT, isOccupied = false, features =
          listOf<SeatMapModel.MapItemFeature>(), price = Price(total = 0.0, currency = null,
          currencyString = "", fare = 0.0, tax = 0.0, ticketingFee = 0.0), warnings = null),
          SeatMapModel.MapItem(id = "", row = "2", column = "F", type =
          SeatMapModel.MapItemType.UPFRONT, isOccupied = false, features =
          listOf<SeatMapModel.MapItemFeature>(), price = Price(total = 0.0, currency = null,
          currencyString = "", fare = 0.0, tax = 0.0, ticketingFee = 0.0), warnings = null))))), layoutSeat3D
          = null))
      // Passed separately as the fifth argument to SeatsMap. Its id "similique" equals neither the
      // empty id of the entry in passengers nor the empty passengerId of the economy cabin's
      // PassengerMap. Any lookup that matches this passenger against those ids by string equality
      // will therefore find no match in this sample. Its amount of 2.3 is not zero, whereas every
      // seat price in the sample has a total of 0.0.
      val passenger = PassengersSeatModel(id = "similique", completeName =
          "Alex Sample", preSelectedSeat = null, selectedSeat = null, cabin = null, amount =
          2.3, currencyCode = "utroque", isPendingPayment = false)
      // Declares the seat grid as a list of rows, where each inner list holds one row's items in
      // column order A, B, C, gap, D, E, F. That gives 2 rows × 7 items = 14 items: 12 UPFRONT
      // seats and 2 GAP items, one GAP at index 3 of each row. The literals repeat the rows
      // already nested in the third cabin's passengerMap, but they are new instances built here
      // and not references to those. An edit to one copy therefore leaves the other copy
      // unchanged. Every item has isOccupied false, an empty features list and null warnings.
      val passengerMaps = listOf<List<SeatMapModel.MapItem>>(listOf<SeatMapModel.MapItem>(SeatMapModel.MapItem(id
          = "", row = "1", column = "A", type = SeatMapModel.MapItemType.UPFRONT, isOccupied = false,
          features = listOf<SeatMapModel.MapItemFeature>(), price = Price(total = 0.0,
          currency = null, currencyString = "", fare = 0.0, tax = 0.0, ticketingFee = 0.0), warnings =
          null), SeatMapModel.MapItem(id = "", row = "1", column = "B", type =
          SeatMapModel.MapItemType.UPFRONT, isOccupied = false, features =
          listOf<SeatMapModel.MapItemFeature>(), price = Price(total = 0.0, currency = null,
          currencyString = "", fare = 0.0, tax = 0.0, ticketingFee = 0.0), warnings = null),
          SeatMapModel.MapItem(id = "", row = "1", column = "C", type =
          SeatMapModel.MapItemType.UPFRONT, isOccupied = false, features =
          listOf<SeatMapModel.MapItemFeature>(), price = Price(total = 0.0, currency = null,
          currencyString = "", fare = 0.0, tax = 0.0, ticketingFee = 0.0), warnings = null),
          SeatMapModel.MapItem(id = "", row = "1", column = "", type = SeatMapModel.MapItemType.GAP,
          isOccupied = false, features = listOf<SeatMapModel.MapItemFeature>(), price =
          Price(total = 0.0, currency = null, currencyString = "", fare = 0.0, tax = 0.0, ticketingFee =
          0.0), warnings = null), SeatMapModel.MapItem(id = "", row = "1", column = "D", type =
          SeatMapModel.MapItemType.UPFRONT, isOccupied = false, features =
          listOf<SeatMapModel.MapItemFeature>(), price = Price(total = 0.0, currency = null,
          currencyString = "", fare = 0.0, tax = 0.0, ticketingFee = 0.0), warnings = null),
          SeatMapModel.MapItem(id = "", row = "1", column = "E", type =
          SeatMapModel.MapItemType.UPFRONT, isOccupied = false, features =
          listOf<SeatMapModel.MapItemFeature>(), price = Price(total = 0.0, currency = null,
          currencyString = "", fare = 0.0, tax = 0.0, ticketingFee = 0.0), warnings = null),
          SeatMapModel.MapItem(id = "", row = "1", column = "F", type =
          SeatMapModel.MapItemType.UPFRONT, isOccupied = false, features =
          listOf<SeatMapModel.MapItemFeature>(), price = Price(total = 0.0, currency = null,
          currencyString = "", fare = 0.0, tax = 0.0, ticketingFee = 0.0), warnings = null)),
          listOf<SeatMapModel.MapItem>(SeatMapModel.MapItem(id = "", row = "2", column = "A", type =
          SeatMapModel.MapItemType.UPFRONT, isOccupied = false, features =
          listOf<SeatMapModel.MapItemFeature>(), price = Price(total = 0.0, currency = null,
          currencyString = "", fare = 0.0, tax = 0.0, ticketingFee = 0.0), warnings = null),
          SeatMapModel.MapItem(id = "", row = "2", column = "B", type =
          SeatMapModel.MapItemType.UPFRONT, isOccupied = false, features =
          listOf<SeatMapModel.MapItemFeature>(), price = Price(total = 0.0, currency = null,
          currencyString = "", fare = 0.0, tax = 0.0, ticketingFee = 0.0), warnings = null),
          SeatMapModel.MapItem(id = "", row = "2", column = "C", type =
          SeatMapModel.MapItemType.UPFRONT, isOccupied = false, features =
          listOf<SeatMapModel.MapItemFeature>(), price = Price(total = 0.0, currency = null,
          currencyString = "", fare = 0.0, tax = 0.0, ticketingFee = 0.0), warnings = null),
          SeatMapModel.MapItem(id = "", row = "2", column = "", type = SeatMapModel.MapItemType.GAP,
          isOccupied = false, features = listOf<SeatMapModel.MapItemFeature>(), price =
          Price(total = 0.0, currency = null, currencyString = "", fare = 0.0, tax = 0.0, ticketingFee =
          0.0), warnings = null), SeatMapModel.MapItem(id = "", row = "2", column = "D", type =
          SeatMapModel.MapItemType.UPFRONT, isOccupied = false, features =
          listOf<SeatMapModel.MapItemFeature>(), price = Price(total = 0.0, currency = null,
          currencyString = "", fare = 0.0, tax = 0.0, ticketingFee = 0.0), warnings = null),
          SeatMapModel.MapItem(id = "", row = "2", column = "E", type =
          SeatMapModel.MapItemType.UPFRONT, isOccupied = false, features =
          listOf<SeatMapModel.MapItemFeature>(), price = Price(total = 0.0, currency = null,
          currencyString = "", fare = 0.0, tax = 0.0, ticketingFee = 0.0), warnings = null),
          SeatMapModel.MapItem(id = "", row = "2", column = "F", type =
          SeatMapModel.MapItemType.UPFRONT, isOccupied = false, features =
          listOf<SeatMapModel.MapItemFeature>(), price = Price(total = 0.0, currency = null,
          currencyString = "", fare = 0.0, tax = 0.0, ticketingFee = 0.0), warnings = null)))
      // Arguments are passed by position, so their order must follow the parameter order of
      // SeatsMap. The bare Modifier companion adds no size, padding or other modifier elements.
      // The final empty lambda accepts whatever SeatsMap calls it with and does nothing, so no
      // interaction in this content changes any of the values above. The enclosing Column holds
      // only this one child.
      SeatsMap(Modifier, passengers, cabins, passengerMaps, passenger, {  })
    }
  }
}
