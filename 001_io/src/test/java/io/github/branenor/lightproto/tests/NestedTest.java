/*
 * Round-trips nested and repeated messages: an address book, a frame holding a point, and M with
 * items. It checks that rewriting the parsed form gives the same bytes. A second test parses a
 * phone that holds an unknown field and shows that the field is dropped on write.
 */
package io.github.branenor.lightproto.tests;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class NestedTest {

    @Test
    void nestedAndRepeatedMessagesRoundTrip() {
        AddressBook book = new AddressBook();
        Person alice = book.addPerson().setName("Alice").setId(1).setEmail("alice@example.org");
        alice.addPhone().setNumber("555-1").setType(Person.PhoneType.MOBILE);
        alice.addPhone().setNumber("555-2");
        book.addPerson().setName("Bjørn").setId(-2).addPhone().setNumber("555-3").setType(Person.PhoneType.WORK);
        byte[] bookBytes = book.toByteArray();
        AddressBook bookBack = new AddressBook();
        bookBack.parseFrom(bookBytes);
        assertEquals(2, bookBack.getPersonsCount());
        assertEquals("alice@example.org", bookBack.getPersonAt(0).getEmail());
        // The second phone had no type set, so it reads the default HOME while hasType stays
        // false.
        assertFalse(bookBack.getPersonAt(0).getPhoneAt(1).hasType());
        assertEquals(Person.PhoneType.HOME, bookBack.getPersonAt(0).getPhoneAt(1).getType());
        assertEquals("Bjørn", bookBack.getPersonAt(1).getName());
        assertEquals(Person.PhoneType.WORK, bookBack.getPersonAt(1).getPhoneAt(0).getType());
        assertArrayEquals(bookBytes, bookBack.toByteArray());

        Frame frame = new Frame().setName("f");
        frame.setPoint().setX(1).setY(2).setZ(3);
        byte[] frameBytes = frame.toByteArray();
        // 10, 1, 'f' is field 1 as a one-byte string. 18, 6 opens field 2 of six bytes, which
        // holds 8, 1, 16, 2 and 24, 3, the point's fields 1 to 3 as varints.
        assertArrayEquals(new byte[] {10, 1, 'f', 18, 6, 8, 1, 16, 2, 24, 3}, frameBytes);
        Frame frameBack = new Frame();
        frameBack.parseFrom(frameBytes);
        assertEquals("f", frameBack.getName());
        assertEquals(3, frameBack.getPoint().getZ());

        M m = new M();
        m.setX().setA("a").setB("b");
        m.addItem().setK("k1").setV("v1").setXx().setN(7);
        m.addItem().setK("k2").setV("v2");
        byte[] mBytes = m.toByteArray();
        M mBack = new M();
        mBack.parseFrom(mBytes);
        assertEquals("b", mBack.getX().getB());
        assertEquals(7, mBack.getItemAt(0).getXx().getN());
        // The item whose xx was never set reads back without it.
        assertFalse(mBack.getItemAt(1).hasXx());
        assertEquals("v2", mBack.getItemAt(1).getV());
        assertArrayEquals(mBytes, mBack.toByteArray());
    }

    @Test
    void phoneWithAnUnknownFieldIsWrittenBackWithoutIt() {
        // A person "A", id 1, with phone "5" that holds unknown field 3 = 1.
        AddressBook book = new AddressBook();
        book.parseFrom(new byte[] {10, 12, 10, 1, 'A', 16, 1, 34, 5, 10, 1, '5', 24, 1});
        assertEquals("5", book.getPersonAt(0).getPhoneAt(0).getNumber());
        // Dropping the two bytes 24, 1 shrinks the phone length from 5 to 3 and the person length
        // from 12 to 10.
        assertArrayEquals(new byte[] {10, 10, 10, 1, 'A', 16, 1, 34, 3, 10, 1, '5'}, book.toByteArray());
    }
}
