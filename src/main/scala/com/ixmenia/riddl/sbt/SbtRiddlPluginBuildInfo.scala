/*
 * Holds fixed build metadata as constants and offers it three ways: a formatted toString, a
 * name-to-value toMap, and a toJson string rendered from that map. The JSON path passes toMap to
 * toJsonValue, which recurses into sequences, options and maps and wraps leaf values with quote.
 * Every rendering is a val, so each is computed once when the object first initializes.
 */
package com.ixmenia.riddl.sbt

/** An object that provides compile-time constants describing the build. */
case object SbtRiddlPluginBuildInfo {
  val name = "sbt-riddl"
  val version = "0.42.0"
  val scalaVersion = "2.12.18"
  val sbtVersion = "1.9.9"
  val normalizedName = "sbt-riddl"
  val moduleName = "sbt-riddl"
  val description = "An sbt plugin to embellish a project with riddlc usage"
  val organization = "com.ixmenia"
  val organizationName = "Example Corp"
  val gitHubOrganization = "examplecorp"
  val gitHubRepository = "riddl"
  val copyrightHolder = "Example Corp"
  val organizationHomepage = "https://examplecorp.example/"
  val projectHomepage = "https://github.com/examplecorp/riddl"
  val licenses = "Apache-2.0"
  val isSnapshot = false
  val buildInfoPackage = "com.ixmenia.riddl.sbt"
  val buildInfoObject = "SbtRiddlPluginBuildInfo"
  val startYear = "2019"
  val copyright = "\u00a9 2019-2024 Example Corp"
  val scalaCompatVersion = "2.12"
  val builtAtString = "2024-03-27 15:35:12.344-0400"
  val builtAtMillis = 1711568112344L
  /**
   * The format string holds one %s per field, in the same order as the argument list below, so a
   * new field must be added to both or the values land in the wrong labels.
   */
  override val toString = {
    "name: %s, version: %s, scalaVersion: %s, sbtVersion: %s, normalizedName: %s, moduleName: %s, description: %s, organization: %s, organizationName: %s, gitHubOrganization: %s, gitHubRepository: %s, copyrightHolder: %s, organizationHomepage: %s, projectHomepage: %s, licenses: %s, isSnapshot: %s, buildInfoPackage: %s, buildInfoObject: %s, startYear: %s, copyright: %s, scalaCompatVersion: %s, builtAtString: %s, builtAtMillis: %s" format (
      name,
      version,
      scalaVersion,
      sbtVersion,
      normalizedName,
      moduleName,
      description,
      organization,
      organizationName,
      gitHubOrganization,
      gitHubRepository,
      copyrightHolder,
      organizationHomepage,
      projectHomepage,
      licenses,
      isSnapshot,
      buildInfoPackage,
      buildInfoObject,
      startYear,
      copyright,
      scalaCompatVersion,
      builtAtString,
      builtAtMillis
    )
  }
  /**
   * With more than four entries this is a hash-based Map, so its iteration order, and therefore
   * the key order in toJson, need not match this listing.
   */
  val toMap = Map[String, Any](
    "name" -> name,
    "version" -> version,
    "scalaVersion" -> scalaVersion,
    "sbtVersion" -> sbtVersion,
    "normalizedName" -> normalizedName,
    "moduleName" -> moduleName,
    "description" -> description,
    "organization" -> organization,
    "organizationName" -> organizationName,
    "gitHubOrganization" -> gitHubOrganization,
    "gitHubRepository" -> gitHubRepository,
    "copyrightHolder" -> copyrightHolder,
    "organizationHomepage" -> organizationHomepage,
    "projectHomepage" -> projectHomepage,
    "licenses" -> licenses,
    "isSnapshot" -> isSnapshot,
    "buildInfoPackage" -> buildInfoPackage,
    "buildInfoObject" -> buildInfoObject,
    "startYear" -> startYear,
    "copyright" -> copyright,
    "scalaCompatVersion" -> scalaCompatVersion,
    "builtAtString" -> builtAtString,
    "builtAtMillis" -> builtAtMillis
  )

  /**
   * Puts double quotes around the value's string form, so the value 2019 becomes "2019".
   */
  private def quote(x: Any): String = "\"" + x + "\""

  /**
   * Numbers and booleans stay bare, strings and anything unmatched go through quote, None becomes
   * null, and map keys are stringified and then quoted; for example isSnapshot renders as false
   * and builtAtMillis as bare digits.
   */
  private def toJsonValue(value: Any): String = {
    value match {
      case s: Seq[_]                     => s.map(toJsonValue).mkString("[", ",", "]")
      case o: Option[_]                  => o.map(toJsonValue).getOrElse("null")
      case m: scala.collection.Map[_, _] =>
        m.map { case (k, v) => toJsonValue(k.toString) + ":" + toJsonValue(v) }.mkString("{", ", ", "}")
      case d: Double                     => d.toString
      case f: Float                      => f.toString
      case l: Long                       => l.toString
      case i: Int                        => i.toString
      case s: Short                      => s.toString
      case b: Boolean                    => b.toString
      case s: String                     => quote(s)
      case x                             => quote(x.toString)
    }
  }

  /**
   * This must stay below toMap because object vals initialize from top to bottom, and reading
   * toMap any earlier would see null.
   */
  val toJson: String = toJsonValue(toMap)
}
