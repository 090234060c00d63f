/*
 * Checks the record readers of the utils package on ISO-8859-1 text: Manif records closed by ===,
 * Person records of sixteen lines closed by a dashed line, Faculte blocks that nest by their N1:,
 * N2: and N3: lines, and Unite lines of one room each. Each read takes one record from the shared
 * stream, and a read past the last record gives null.
 */
package renlador.utils;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

public class ReadersTest {

	/**
	 * ISO-8859-1 turns each character into exactly one byte.
	 */
	static DataInputStream in(String text) {
		return new DataInputStream(new ByteArrayInputStream(text.getBytes(StandardCharsets.ISO_8859_1)));
	}

	@Test
	public void manifRecordsEndAtTheirSeparatorAndTheStreamEndsWithNull() throws Exception {
		// The 70-character title is cut to 66 characters plus "..." in toString; JD, MD, AD, TH
		// and TM make a java.util.Date, whose year counts from 1900 and month from 0, so 96, 2 is
		// March 1996.
		DataInputStream in = in("TE: " + "x".repeat(70) + "\nJD: 15\nMD: 3\nAD: 1996\nTH: 14\nTM: 05\nFJ: LETTRES\n"
			+ "BA: BFSH2\nNS: 3040\nCM: first\nan unknown line\nCM: , second\n===\nBA: BFSH1\n===\n");
		Manif m = (Manif) new Manif().read(in);
		assertEquals("Manif[" + "x".repeat(66) + "..., " + new java.util.Date(96, 2, 15, 14, 5) + ", LETTRES, BFSH2]",
			m.toString());
		assertEquals("14h05", m.getTime());
		// A line with no known tag still ends up in the comments, between the two CM: parts.
		assertEquals("first an unknown line, second", m.getComments());
		// Building BFSH2 with office 3040 gives map BFSH2_3, while the BFSH1 person with office
		// 310 gives plain BFSH1.
		assertEquals("BFSH2_3", m.getMapName());
		// The second record has only a BA: line, and a record without a title reads as null.
		assertNull("a record without a title ends the list", new Manif().read(in));
	}

	@Test
	public void personRecordsAreSixteenLines() throws Exception {
		// The telephone is the fourteenth line; the address joins lines ten to twelve, each
		// followed by a space, hence the trailing space.
		DataInputStream in = in("MARTIN\nSophie\nProfesseure\nInstitut\nS.S.P.\nScience politique\nBFSH2\n\n3040\n"
			+ "Institut\nBFSH 2\n1015 Lausanne\n\n692 31 40\n692 31 05\n------\n"
			+ "FAVRE\nClaude\nChercheur\nInstitut\nSciences\nPhysique\nBFSH1\n\n310\nInstitut\nBFSH 1\n"
			+ "1015 Lausanne\n\n692 36 10\n692 36 05\n------\n");
		Person martin = (Person) new Person().read(in);
		assertEquals("692 31 40", martin.getTelephone());
		assertEquals("Institut BFSH 2 1015 Lausanne ", martin.getAdresse());
		assertEquals("BFSH2_3", martin.getMapName());
		assertEquals("BFSH1", ((Person) new Person().read(in)).getMapName());
		assertNull(new Person().read(in));
	}

	@Test
	public void faculteBlocksBuildATreeByLevel() throws Exception {
		// A line starting with # and a blank line come before TY:, and the block is still read.
		DataInputStream in = in("# a comment\n\nTY:Lettres\n"
			+ "N1:Section\nBA:BFSH2\nTE:1\nFA:2\nCO:A\n"
			+ "N2:Deep\nBA:BFSH2\nTE:1\nFA:2\nCO:B\n"
			+ "N3:Deeper\nBA:BFSH1\nTE:1\nFA:2\nCO:C\n"
			+ "N2:Second deep\nBA:BFSH2\nTE:1\nFA:2\nCO:D\n"
			+ "N1:Other\nBA:INTERNEF\nTE:1\nFA:2\nCO:E\n===\n"
			+ "TY:Droit\nN1:Alone\nBA:INTERNEF\nTE:3\nFA:4\nCO:F\n===\n");
		Faculte top = (Faculte) new Faculte().read(in);
		// TY: gives level 0; each Nn: line opens a child at level n under the last block one level
		// up, so the second N2: joins Section and N1:Other joins Lettres.
		assertEquals(0, top.getLevel());
		assertEquals("[Faculte[Section, 1, parent = Lettres], Faculte[Other, 1, parent = Lettres]]",
			top.getChildren().toString());
		Faculte section = top.getChildren().firstElement();
		assertEquals("[Faculte[Deep, 2, parent = Section], Faculte[Second deep, 2, parent = Section]]",
			section.getChildren().toString());
		Faculte deeper = section.getChildren().firstElement().getChildren().firstElement();
		assertEquals("Deeper", deeper.getName());
		assertEquals("C", deeper.getContact());
		// Deeper, in BFSH1, maps to BFSH1, while Section, in BFSH2, maps to BFSH2_2.
		assertEquals("BFSH1", deeper.getMapName());
		assertEquals("BFSH2_2", section.getMapName());

		Faculte droit = (Faculte) new Faculte().read(in);
		// Each child links back to the block it sits under.
		assertSame(droit, droit.getChildren().firstElement().getParent());
		assertNull(new Faculte().read(in));
	}

	@Test
	public void uniteLinesAreNumberFloorAndZone() throws Exception {
		// "2110 2 Aile sud" gives number 2110, floor 2 and zone "Aile sud", the zone taking the
		// rest of the line; the building is BFSH2 though the line names none.
		DataInputStream in = in("2110 2 Aile sud\n");
		Unite room = (Unite) new Unite().read(in);
		assertEquals("Unite[2110, BFSH2, 2, Aile sud]", room.toString());
		assertEquals("BFSH2_2", room.getMapName());
		assertNull(new Unite().read(in));
	}
}
