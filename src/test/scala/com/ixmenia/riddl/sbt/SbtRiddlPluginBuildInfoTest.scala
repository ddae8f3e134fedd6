/*
 * Checks the build-info object's constants, its summary string, its map and its JSON against one
 * reference list. That list is built by calling each accessor reflectively, in declaration order.
 * Each rendering must agree with those same values.
 */
package com.ixmenia.riddl.sbt

import org.junit.Assert._
import org.junit.Test

class SbtRiddlPluginBuildInfoTest {
  import SbtRiddlPluginBuildInfo._

  /** Every field in declaration order, each read through its own accessor. */
  private val fields = Seq("name", "version", "scalaVersion", "sbtVersion", "normalizedName",
    "moduleName", "description", "organization", "organizationName", "gitHubOrganization",
    "gitHubRepository", "copyrightHolder", "organizationHomepage", "projectHomepage", "licenses",
    "isSnapshot", "buildInfoPackage", "buildInfoObject", "startYear", "copyright",
    "scalaCompatVersion", "builtAtString", "builtAtMillis")
    .map(n => n -> SbtRiddlPluginBuildInfo.getClass.getMethod(n).invoke(SbtRiddlPluginBuildInfo))

  /**
   * Only these three fields are checked against literal values; the rest are only compared with
   * their own accessors.
   */
  @Test def constants(): Unit = {
    assertEquals("0.42.0", version)
    assertFalse(isSnapshot)
    assertEquals(1711568112344L, builtAtMillis)
  }

  @Test def summaryLabelsEachValueInOrder(): Unit =
    // Expects "name: <value>, version: <value>, …", so both field order and separator must match.
    assertEquals(fields.map { case (n, v) => s"$n: $v" }.mkString(", "), SbtRiddlPluginBuildInfo.toString)

  @Test def mapHoldsEveryFieldWithItsType(): Unit = {
    assertEquals(fields.toMap, toMap)
    // Confirms the flag and timestamp are stored as Boolean and Long rather than as text.
    assertTrue(toMap("isSnapshot").isInstanceOf[Boolean] && toMap("builtAtMillis").isInstanceOf[Long])
  }

  @Test def jsonQuotesStringsOnly(): Unit = {
    val entries = fields.map {
      // A string renders quoted, as "version":"0.42.0", while others stay bare, as
      // "isSnapshot":false.
      case (n, v: String) => s""""$n":"$v""""
      case (n, v)         => s""""$n":$v"""
    }
    assertTrue(toJson.startsWith("{") && toJson.endsWith("}"))
    // Sorting makes key order irrelevant; splitting on ", " assumes no value contains that
    // separator.
    assertEquals(entries.sorted, toJson.drop(1).dropRight(1).split(", ").toSeq.sorted)
  }
}
