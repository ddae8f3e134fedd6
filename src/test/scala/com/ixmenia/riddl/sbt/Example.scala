package com.ixmenia.riddl.sbt

/** Reads one constant of the build-info object and prints its summary and its JSON. */
object Example {
  def main(args: Array[String]): Unit = {
    println("version: " + SbtRiddlPluginBuildInfo.version)
    println(SbtRiddlPluginBuildInfo)
    println(SbtRiddlPluginBuildInfo.toJson)
  }
}
